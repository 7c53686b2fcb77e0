/*
 * Collects a title, message, icon and buttons, then build() inflates the dialog layout, hides each
 * part left unset, and installs the root view as the custom view of a factory-made dialog. Each
 * button entry becomes an inflated button that dismisses the dialog before running its action.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.DialogLayoutBinding
import dialogs.BuiltDialog
import factory.DialogFactory

data class AppDialogBuilder(
    val context: Context,
    var title: String? = null,
    var message: String? = null,
    @DrawableRes
    var iconResId: Int? = null,
    var buttons: List<DialogButton> = listOf(),
    var buttonsOrientation: ButtonsOrientation = ButtonsOrientation.HORIZONTAL
) {

    enum class ButtonsOrientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Builds a new list instead of changing the old one, so button order follows call order.
     */
    fun addButton(@StringRes text: Int, action: () -> Unit) {
        buttons = buttons + DialogButton(context.getString(text), action)
    }

    fun setTitle(@StringRes title: Int) {
        this.title = context.getString(title)
    }

    fun setMessage(@StringRes message: Int) {
        this.message = context.getString(message)
    }

    fun build(): BuiltDialog {

        val binding = DialogLayoutBinding.inflate(LayoutInflater.from(context))

        binding.run {

            titleText.text = title
            // A null or empty title hides the view instead of leaving a blank row.
            titleText.isVisible = !title.isNullOrEmpty()

            messageText.text = message
            messageText.isVisible = !message.isNullOrEmpty()

            iconImage.isVisible = iconResId != null
            iconResId?.let(iconImage::setImageResource)

            buttonsLayout.orientation =
                if (buttonsOrientation == ButtonsOrientation.VERTICAL)
                    LinearLayoutCompat.VERTICAL
                else
                    LinearLayoutCompat.HORIZONTAL

            val dialog = DialogFactory.create(context).apply {
                // check throws IllegalStateException if the new dialog already has content; the
                // root is then detached from any parent, since a view may have only one parent.
                check(content == null) { "You cannot use customView() when you have content set." }
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                customView = binding.root
                wrapCustomViewInScroll = false
            }

            val builtDialog = BuiltDialog(dialog)

            // Every button uses the horizontal button layout, even when the container is vertical.
            buttons.forEach { item ->

                val button = LayoutInflater.from(context).inflate(
                    R.layout.dialog_button_horizontal,
                    buttonsLayout,
                    false
                ) as AppCompatButton

                button.text = item.text

                button.setOnClickListener {
                    // Dismiss comes first, so the action runs after this dialog is closed.
                    builtDialog.dismiss()
                    item.action()
                }

                buttonsLayout.addView(button)
            }

            return builtDialog
        }
    }
}
