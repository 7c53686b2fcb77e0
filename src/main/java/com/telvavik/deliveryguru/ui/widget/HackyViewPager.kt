/*
 * A ViewPager whose touch interception returns false instead of letting IllegalArgumentException
 * escape. When that happens the gesture is not intercepted, and the events go on to the child
 * views.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import android.view.MotionEvent

class HackyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    // Swallows the pointer-index crash ViewPager throws under multi-touch zoom.
    override fun onInterceptTouchEvent(ev: MotionEvent) = try { super.onInterceptTouchEvent(ev) } catch (e: IllegalArgumentException) { false }
}
