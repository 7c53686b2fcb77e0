/*
 * On dismissal, removes its dialog from the owning registry's list, so the registry stops tracking
 * it.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface

class DismissListener(
    val owner: DialogRegistry,
    val dialog: Dialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.dialogs.remove(dialog)
    }
}
