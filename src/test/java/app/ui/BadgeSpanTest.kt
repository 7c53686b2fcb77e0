/*
 * Checks BadgeSpan at xxhdpi, where density is 3. getSize sets the paint to 12sp and returns the
 * text width plus 6dp of padding on each side. draw paints a rounded background with the text on
 * it, checked pixel by pixel on a bitmap drawn with native graphics.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import com.telvavik.deliveryguru.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
class BadgeSpanTest {
    private val context = RuntimeEnvironment.getApplication()
    private val metrics = context.resources.displayMetrics
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @Test
    fun measuresItsTextWithTheStyleSizeAndPadding() {
        val width = BadgeSpan(context).getSize(paint, "x12", 1, 3, null)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics), paint.textSize)
        // Only characters 1 to 3 of x12, the 12, are measured; at density 3 the padding is 18 px
        // per side, so the width is 36 plus the width of 12.
        assertEquals(2 * (6 * metrics.density).toInt() + paint.measureText("12").toInt(), width)
    }

    @Test
    fun drawsTheTextOnARoundedBadge() {
        val span = BadgeSpan(context)
        val width = span.getSize(paint, "12", 0, 2, null)
        val bitmap = Bitmap.createBitmap(width + 40, 200, Bitmap.Config.ARGB_8888)
        span.draw(Canvas(bitmap), "12", 0, 2, 20f, 0, 150, 200, paint)
        val glyphs = Rect().also { paint.getTextBounds("12", 0, 2, it) }
        // draw gets x 20 and baseline 150. The 2dp, or 6 px, of vertical padding puts the
        // background just above row 156, while pixels right of the badge, below the padding and
        // above the glyphs plus padding stay transparent.
        val middle = 150 - glyphs.height() / 2
        val vertical = (2 * metrics.density).toInt()
        val background = context.getColor(R.color.badge_background)
        assertEquals(background, bitmap.getPixel(20 + width / 2, 150 + vertical - 1))
        assertEquals(0, bitmap.getPixel(20 + width + 2, middle))
        assertEquals(0, bitmap.getPixel(20 + width / 2, 150 + vertical + 1))
        assertEquals(0, bitmap.getPixel(20 + width / 2, 150 - glyphs.height() - vertical - 2))
        assertTrue((20 until 20 + width).any { bitmap.getPixel(it, middle) == context.getColor(R.color.badge_text) })
    }
}
