/*
 * Builds a vertical list with one clickable TextView per string in R.array.nav_items. Each row has
 * 16dp padding and a NavItemClickListener that gets this view, the 1-based position and the
 * constant 1.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.NavItemClickListener
import callback.NavigationCallback
import com.telvavik.deliveryguru.R

/** The drawer's item list (R.array.nav_items); item clicks go to [listener] with itemId = ordinal + 1. */
class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: NavigationCallback? = null

    init {
        orientation = VERTICAL
        resources.getStringArray(R.array.nav_items).forEachIndexed { i, title ->
            val padding = (16 * resources.displayMetrics.density).toInt()
            addView(TextView(context).apply {
                text = title
                textSize = 16f
                setPadding(padding, padding, padding, padding)
                setOnClickListener(NavItemClickListener(this@NavigationView, i + 1, 1))
            })
        }
    }
}
