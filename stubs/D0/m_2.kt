// Stand-in for Room's RoomSQLiteQuery, minified as D0.m_2: an SQL text with its bind arguments.
package D0

class m_2(val sql: String, argCount: Int) {
    val args = arrayOfNulls<String>(argCount)

    /** release: drops the bound values. */
    fun b() = args.fill(null)

    companion object {
        /** acquire, with the argument count first. */
        @JvmStatic
        fun a(argCount: Int, sql: String) = m_2(sql, argCount)
    }
}
