/*
 * Text span that draws its text inside a filled, rounded badge. The constructor reads padding,
 * corner radius, background color and the badge text size and color; getSize reports the badge
 * width so layout reserves room, and draw paints a background of that width, then the text.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.telvavik.deliveryguru.R;

public final class BadgeSpan extends ReplacementSpan {

    public final int textColor;

    public final int horizontalPadding;

    public final float verticalPadding;

    public final float cornerRadius;

    public final int backgroundColor;

    public final float textSize;

    public final Rect textBounds = new Rect();

    public BadgeSpan(Context context) {
        // Horizontal padding is a whole pixel count, while the vertical padding and corner radius
        // keep fractional dimensions.
        horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.badge_horizontal_padding);
        verticalPadding = context.getResources().getDimension(R.dimen.badge_vertical_padding);
        cornerRadius = context.getResources().getDimension(R.dimen.badge_corner_radius);
        backgroundColor = context.getResources().getColor(R.color.badge_background);

        TypedArray attributes = context.obtainStyledAttributes(R.style.TextAppearance_Badge, new int[]{
                android.R.attr.textSize, android.R.attr.textColor
        });
        // Indices 0 and 1 follow the order of the attribute array above; -1 comes back when a size
        // or color is missing.
        textSize = attributes.getDimensionPixelSize(0, -1);
        textColor = attributes.getColor(1, -1);
        attributes.recycle();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        int textWidth = (int) paint.measureText(text, start, end);
        // Width is padding on both sides plus the measured text, e.g. padding 8 and text 30 gives
        // 46; fm is left unchanged.
        return horizontalPadding * 2 + textWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);
        int textWidth = (int) paint.measureText(text, start, end);
        int padding = this.horizontalPadding;
        paint.getTextBounds(text.toString(), start, end, this.textBounds);
        int height = this.textBounds.bottom - this.textBounds.top;
        paint.setColor(this.backgroundColor);
        // The badge runs from the text height plus vertical padding above baseline y to the
        // vertical padding below it, e.g. y 100, height 20, padding 4 gives top 76 and bottom 104.
        RectF badge = new RectF(x, (y - height) - this.verticalPadding, padding * 2 + textWidth + x, y + this.verticalPadding);
        canvas.drawRoundRect(badge, this.cornerRadius, this.cornerRadius, paint);
        paint.setColor(this.textColor);
        canvas.drawText(text, start, end, padding + x, y, paint);
    }
}
