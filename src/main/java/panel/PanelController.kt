package panel

import android.view.View
import android.view.ViewGroup

/** An inline panel with a positive and a back action; Back runs the neutral action only when [cancelable]. */
class PanelController(val cancelable: Boolean, val positive: () -> Unit, val back: () -> Unit) {
    companion object {
        /** Closes the panel [view] (removes it from its parent), then runs [action]. */
        fun performAction(view: View, action: () -> Unit) {
            (view.parent as? ViewGroup)?.removeView(view)
            action()
        }
    }
}
