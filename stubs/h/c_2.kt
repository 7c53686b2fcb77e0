// Stand-in for appcompat's AlertController.AlertParams (minified h.c_2): what an alert dialog is built from.
package h

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ListAdapter

/**
 * Unlike appcompat's AlertParams, this stub has no apply method and only a few of its fields.
 */
class c_2(@JvmField val a: Context) {
    @JvmField val b: LayoutInflater = LayoutInflater.from(a)
    @JvmField var c: Drawable? = null
    @JvmField var d: CharSequence? = null
    @JvmField var e: View? = null
    @JvmField var f: DialogInterface.OnKeyListener? = null
    @JvmField var g: ListAdapter? = null
    @JvmField var h: DialogInterface.OnClickListener? = null
    @JvmField var i = false
    @JvmField var j = -1
}
