package insets

import androidx.core.view.WindowInsetsCompat

/** Window insets as a view receives them: WindowInsetsCompat with its top inset and its state. */
class WindowInsetsState(src: WindowInsetsCompat) : WindowInsetsCompat(src) {
    fun topInset() = systemWindowInsetTop

    val impl: InsetsImpl
        get() = InsetsImpl(this)
}
