/*
 * An AppCompatTextView subclass that adds nothing; @JvmOverloads supplies both constructors.
 */
package com.telvavik.deliveryguru.ui.widget.styles

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StyledTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
