/*
 * A plain LinearLayout; @JvmOverloads gives the two-argument constructor that layout inflation
 * calls.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RecommendedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
