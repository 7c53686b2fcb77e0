// Stand-in for AndroidX ContextCompat, minified as F.g_2: hands on to androidx.core.content.ContextCompat.
package F

import android.content.Context
import androidx.core.content.ContextCompat

object g_2 {
    @JvmStatic
    fun a(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)
}
