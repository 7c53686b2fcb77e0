/*
 * Pairs a button label, which may be null, with the callback run on tap.
 */
package app.dialog

class DialogButton(
    val text: String?,
    val action: () -> Unit
)
