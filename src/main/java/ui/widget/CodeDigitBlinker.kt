/*
 * Toggles the cursor paint of a CodeDigitView between transparent and the cursor colour, redrawing
 * the view after each change.
 */
package ui.widget

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.widget.CodeDigitView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Blinks the cursor of [view] every 400 ms until the coroutine is cancelled. */
class CodeDigitBlinker(
    val view: CodeDigitView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            view.blinkPaint.color = Color.TRANSPARENT
            view.invalidate()
            // delay is where cancellation takes effect and ends the loop; one full blink cycle
            // lasts 800 ms.
            delay(400L)
            view.blinkPaint.color = ContextCompat.getColor(view.context, R.color.code_cursor)
            view.invalidate()
            delay(400L)
        }
    }
}
