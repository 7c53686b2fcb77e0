/*
 * Lays out four columns in the default horizontal orientation. Each column is a vertical
 * LinearLayout with an icon over a centered title, and starts with the same placeholder drawable.
 * binding exposes the four icons and four titles so callers can change each step.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The order's four steps in a row, each an icon over a title. */
class OrderStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(
        val firstStepIcon: ImageView, val secondStepIcon: ImageView, val thirdStepIcon: ImageView, val fourthStepIcon: ImageView,
        val firstStepTitle: TextView, val secondStepTitle: TextView, val thirdStepTitle: TextView, val fourthStepTitle: TextView
    )

    val binding: Binding

    init {
        val icons = List(4) { ImageView(context).apply { setImageResource(android.R.drawable.presence_online) } }
        val titles = List(4) { TextView(context).apply { gravity = Gravity.CENTER } }
        for (i in 0..3) {
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(icons[i])
                addView(titles[i])
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Built from the same lists as the columns, so firstStepIcon and firstStepTitle sit in
        // column 0, and so on through column 3.
        binding = Binding(icons[0], icons[1], icons[2], icons[3], titles[0], titles[1], titles[2], titles[3])
    }
}
