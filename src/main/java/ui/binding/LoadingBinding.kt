package ui.binding

import android.view.View

/** Nested view binding of an included panel whose root is [content]. */
class LoadingBinding(val content: View) : O0.a {
    override fun e() = content

    companion object {
        @JvmStatic
        fun bind(root: View) = LoadingBinding(root)
    }
}
