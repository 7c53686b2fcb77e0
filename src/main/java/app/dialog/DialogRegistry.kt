package app.dialog

import android.app.Dialog

/** The dialogs currently open; each leaves through its DismissListener. */
class DialogRegistry {
    val dialogs: MutableCollection<Dialog> = mutableListOf()
}
