package factory

import android.content.Context
import android.view.View

/** Settings of a dialog to build: text [content] or a [customView], optionally wrapped in a scroll view. */
class DialogFactory(val context: Context) {
    var content: CharSequence? = null
    var customView: View? = null
    var wrapCustomViewInScroll = false

    companion object {
        fun create(context: Context) = DialogFactory(context)
    }
}
