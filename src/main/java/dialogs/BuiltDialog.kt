/*
 * Builds the dialog once, at construction, so later changes to the factory do not reach it.
 * customView takes precedence over content, and whichever view is chosen goes into a ScrollView
 * when wrapping is on.
 */
package dialogs

import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import factory.DialogFactory

/** The dialog built from [factory]'s settings. */
class BuiltDialog(factory: DialogFactory) {
    val dialog = AppCompatDialog(factory.context).apply {
        val view = factory.customView ?: TextView(context).apply { text = factory.content }
        setContentView(if (factory.wrapCustomViewInScroll) ScrollView(context).apply { addView(view) } else view)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
