/*
 * Builds an array of the four step icons or of the four step titles from an OrderStepView's
 * binding.
 */
package ui.widget

import android.widget.ImageView
import android.widget.TextView
import com.telvavik.deliveryguru.ui.widget.OrderStepView

/** Supplies the step icons ([kind] 0) or the step titles of [view]. */
class OrderStepViews(
    val view: OrderStepView,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        val binding = view.binding
        return when (kind) {
            // Index 0 holds the first step and index 3 the fourth, in the same order for icons and
            // titles; each cast throws if the binding field is not that view type.
            0 -> arrayOf(
                binding.firstStepIcon as ImageView,
                binding.secondStepIcon as ImageView,
                binding.thirdStepIcon as ImageView,
                binding.fourthStepIcon as ImageView
            )
            else -> arrayOf(
                binding.firstStepTitle as TextView,
                binding.secondStepTitle as TextView,
                binding.thirdStepTitle as TextView,
                binding.fourthStepTitle as TextView
            )
        }
    }
}
