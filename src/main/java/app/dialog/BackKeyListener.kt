/*
 * Intercepts back presses on a view: when the owning panel is cancelable, it triggers the neutral
 * dialog action on that view.
 */
package app.dialog

import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import panel.PanelController

class BackKeyListener(
    val owner: PanelController,
    view: LinearLayout
) : View.OnKeyListener {

    val view: View = view

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            if (owner.cancelable) {
                PanelController.performAction(view, DialogAction.NEUTRAL)
            }
            // Back is reported as handled even when the panel is not cancelable, so the press is
            // swallowed.
            true
        }
        else -> false
    }
}
