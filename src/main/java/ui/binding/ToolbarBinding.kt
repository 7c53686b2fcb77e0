package ui.binding

import android.view.View

/** Nested view binding of an included toolbar layout, whose root is the Toolbar itself. */
class ToolbarBinding(@JvmField val toolbar: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ToolbarBinding(root)
    }
}
