/*
 * A plain AppCompatButton; @JvmOverloads adds the (Context) and (Context, AttributeSet)
 * constructors that XML inflation calls.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CartOrderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
