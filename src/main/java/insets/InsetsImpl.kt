package insets

import androidx.core.view.WindowInsetsCompat

/** The state behind window insets. */
class InsetsImpl(private val insets: WindowInsetsCompat) {
    fun isConsumed() = insets.isConsumed
}
