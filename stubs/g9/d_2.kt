// Stand-in for Room's CursorUtil, minified as g9.d_2: hands on to Cursor.getColumnIndexOrThrow.
package g9

import android.database.Cursor

object d_2 {
    @JvmStatic
    fun z(c: Cursor, name: String) = c.getColumnIndexOrThrow(name)
}
