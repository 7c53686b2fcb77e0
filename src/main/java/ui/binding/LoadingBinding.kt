package ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Nested view binding of an included panel whose root is [content]. */
class LoadingBinding(val content: View) : ViewBinding {
    override fun getRoot() = content

    companion object {
        @JvmStatic
        fun bind(root: View) = LoadingBinding(root)
    }
}
