package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Input of the last digits of the number that calls the user, shown after a masked number. */
class PhoneCodeView(context: Context, attrs: AttributeSet? = null) : CodeEditText(context, attrs) {
    init {
        row.addView(TextView(context).apply {
            text = "+\u2022 \u2022\u2022\u2022 \u2022\u2022\u2022 "
            textSize = 22f
        }, 0)
    }
}
