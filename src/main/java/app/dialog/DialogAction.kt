/*
 * Dialog outcome ids that also serve as callbacks; invoking one does nothing.
 */
package app.dialog

enum class DialogAction(val id: Int) : () -> Unit {
    POSITIVE(0),
    NEGATIVE(1),
    NEUTRAL(2),
    CANCEL(3);

    override fun invoke() {}
}
