/*
 * Keeps twenty-one view references for one RelativeLayout-rooted layout in final fields set once
 * by the constructor. Among them are a SquareImageView, a CounterView, a DetailPanel, a
 * LinearLayoutCompat stats row and many TextViews. The only behaviour is getRoot(), which returns
 * rootLayout.
 */
package ui.binding;

import detail.DetailPanel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.ui.widget.CounterView;
import com.telvavik.deliveryguru.ui.widget.SquareImageView;

/**
 * Binding for a layout with an image, a counter view and text views.
 */
public final class SummaryBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    /**
     * Despite its name this is a plain TextView; the CounterView sits in titleText.
     */
    public final TextView quantityCounter;
    public final RelativeLayout footerFrame;
    public final TextView buttonText;
    /**
     * A CounterView rather than a TextView, filled from the constructor's eighth argument.
     */
    public final CounterView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final LinearLayoutCompat statsRow;
    /**
     * cardFrame and footerFrame are RelativeLayouts like the root. In the constructor they are the
     * first, seventh and nineteenth arguments, and only that position keeps them apart.
     */
    public final RelativeLayout cardFrame;
    public final TextView oldPriceText;
    public final TextView extraText;
    public final TextView ratingText;
    public final LinearLayout reviewsBar;
    public final TextView shippingText;
    public final TextView deliveryText;
    public final TextView availabilityText;
    public final DetailPanel ingredientsLabel;
    public final TextView noteText;
    public final TextView discountText;
    public final AppCompatTextView badgeText;
    public final SquareImageView imageView;

    /**
     * Creates a new instance.
     */
    public SummaryBinding(
            final RelativeLayout rootLayout,
            final TextView quantityCounter,
            final TextView subtitleText,
            final AppCompatTextView badgeText,
            final LinearLayoutCompat statsRow,
            final TextView priceText,
            final RelativeLayout cardFrame,
            final CounterView titleText,
            final TextView oldPriceText,
            final TextView discountText,
            final SquareImageView imageView,
            final TextView ratingText,
            final LinearLayout reviewsBar,
            final TextView shippingText,
            final TextView deliveryText,
            final TextView availabilityText,
            final DetailPanel ingredientsLabel,
            final TextView noteText,
            final RelativeLayout footerFrame,
            final TextView buttonText,
            final TextView extraText
    ) {
        // Assignments run in neither parameter nor field order, but each field receives the
        // argument of the same name, so only the parameter order matters to callers. With over a
        // dozen TextView parameters, a misplaced argument still compiles and binds the wrong view.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.statsRow = statsRow;
        this.priceText = priceText;
        this.cardFrame = cardFrame;
        this.quantityCounter = quantityCounter;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.imageView = imageView;
        this.ratingText = ratingText;
        this.reviewsBar = reviewsBar;
        this.shippingText = shippingText;
        this.deliveryText = deliveryText;
        this.availabilityText = availabilityText;
        this.ingredientsLabel = ingredientsLabel;
        this.noteText = noteText;
        this.footerFrame = footerFrame;
        this.buttonText = buttonText;
        this.extraText = extraText;
    }

    @Override
    public View getRoot() {
        // Returns the outer RelativeLayout, not either of the inner RelativeLayouts cardFrame or
        // footerFrame.
        return rootLayout;
    }
}
