// Stand-in for appcompat's AlertDialog (minified h.g_2): applies its controller f when created, handing on to androidx.appcompat.app.AlertDialog.
package h

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog

class g_2(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
    @JvmField
    val f = f_2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (f.o != null) {
            setCustomTitle(f.o)
        } else {
            setTitle(f.d)
            if (f.k != null) setIcon(f.k) else if (f.j != 0) setIcon(f.j)
        }
        val list = f.e
        if (list != null) {
            list.adapter = f.p
            if (f.q > -1) list.setItemChecked(f.q, true)
            setView(list)
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** The dialog theme: resId when it is a resource id, else the context theme's alertDialogTheme. */
        @JvmStatic
        fun g(resId: Int, context: Context): Int {
            if ((resId ushr 24) and 0xff >= 1) return resId
            val out = TypedValue()
            context.theme.resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, out, true)
            return out.resourceId
        }
    }
}
