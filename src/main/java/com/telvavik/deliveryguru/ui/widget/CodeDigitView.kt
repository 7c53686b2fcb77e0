/*
 * Draws one code cell: an underline at the bottom, the digit centered, and a vertical bar while
 * the cell is active and empty. Setting digit only redraws. Changes to active, and attaching to or
 * detaching from the window, go through the blinker job, so at most one main-thread coroutine
 * built from CodeDigitBlinker runs, and only while the cell is active and attached.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.widget.CodeDigitBlinker

/** One cell of a code input: its digit over an underline, and a blinking cursor while [active]. */
class CodeDigitView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    val blinkPaint = Paint().apply { strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 28 * density
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
        strokeWidth = density
    }
    private var blinker: Job? = null

    var digit: Char? = null
        set(value) {
            field = value
            invalidate()
        }

    var active = false
        set(value) {
            // Returns early when the value is unchanged, so a running blinker is not cancelled and
            // relaunched.
            if (field == value) return
            field = value
            updateBlinker()
        }

    // The cursor blinks only while the cell is active and on screen.
    private fun updateBlinker() {
        // The old job is cancelled before a new one starts, so repeated calls never leave two
        // running.
        blinker?.cancel()
        blinker = if (active && isAttachedToWindow) CoroutineScope(Dispatchers.Main).launch(block = CodeDigitBlinker(this)) else null
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBlinker()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super. Reattaching starts a new job through onAttachedToWindow.
        blinker?.cancel()
        blinker = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawLine(0f, h - density, w, h - density, textPaint)
        // The baseline offset centers the glyph vertically: with ascent -30 and descent 8, the
        // baseline lands at h/2 + 11.
        digit?.let { canvas.drawText(it.toString(), w / 2, h / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint) }
        // The bar spans the middle half of the height, from h/4 to 3h/4.
        if (active && digit == null) canvas.drawLine(w / 2, h / 4, w / 2, h * 3 / 4, blinkPaint)
    }
}
