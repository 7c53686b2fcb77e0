package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * Code input of [LENGTH] digit cells. The digits are typed into a transparent edit text laid over
 * the cells, which show them.
 */
open class CodeEditText(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    val cells = List(LENGTH) { CodeDigitView(context) }
    val input = AppCompatEditText(context).apply {
        alpha = 0f
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
    }
    var onCodeChanged: ((String) -> Unit)? = null

    val code: String
        get() = input.text.toString()

    init {
        val size = (44 * resources.displayMetrics.density).toInt()
        cells.forEach { row.addView(it, LinearLayout.LayoutParams(size, size * 5 / 4).apply { marginEnd = size / 4 }) }
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        input.doAfterTextChanged {
            render()
            onCodeChanged?.invoke(code)
        }
        input.setOnFocusChangeListener { _, _ -> render() }
    }

    fun setCode(code: String) = input.setText(code)

    // The cell after the last digit (or the last cell) gets the cursor while the input has focus.
    private fun render() = cells.forEachIndexed { i, cell ->
        cell.digit = code.getOrNull(i)
        cell.active = input.hasFocus() && i == minOf(code.length, LENGTH - 1)
    }

    companion object {
        const val LENGTH = 4
    }
}
