// Stand-in for Room's RoomDatabase.MigrationContainer (minified D0.j_2): migrations by start and end version.
package D0

class j_2(x: Int) {
    @JvmField
    val a = LinkedHashMap<Int, Any?>()
}
