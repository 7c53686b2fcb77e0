/*
 * Routes a tap to the owner's positive callback when kind is 0, or to its back callback for any
 * other kind, acting on the binding's root view.
 */
package app.dialog

import android.view.View
import binding.Binding
import panel.PanelController

class BindingClickListener(
    val owner: PanelController,
    val binding: Binding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                PanelController.performAction(
                    binding.root,
                    owner.positive as () -> Unit
                )
            }
            else -> {
                PanelController.performAction(
                    binding.root,
                    owner.back as () -> Unit
                )
            }
        }
    }
}
