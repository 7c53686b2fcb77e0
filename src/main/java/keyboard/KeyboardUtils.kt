package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View

object KeyboardUtils {
    /** Calls [listener] with the keyboard's state at the first layout and whenever it changes. */
    fun onKeyboardVisibilityChanged(activity: Activity, listener: (isOpen: Boolean) -> Unit) {
        val content = activity.findViewById<View>(android.R.id.content)
        var wasOpen: Boolean? = null
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val height = content.rootView.height
            // A keyboard takes more than a quarter of the screen.
            val isOpen = height - frame.height() > height / 4
            if (isOpen != wasOpen) {
                wasOpen = isOpen
                listener(isOpen)
            }
        }
    }
}
