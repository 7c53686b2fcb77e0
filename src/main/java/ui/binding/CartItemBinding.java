/*
 * Keeps the views of one swipeable cart row in final fields that the constructor sets once.
 * Besides the root, it exposes the SwipeLayout, the delete frame and the actions bar as plain
 * fields, next to the row's texts, images and CartButton.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.telvavik.deliveryguru.ui.widget.CartButton;

/**
 * View binding for a swipeable list row with a cart button.
 */
public final class CartItemBinding implements ViewBinding {

    /**
     * rootLayout, the LinearLayout, is what getRoot() returns; the SwipeLayout is a separate field, not
     * the root.
     */
    public final LinearLayout rootLayout;
    public final View separatorView;
    public final CartButton cartButton;

    public final TextView nameText;
    public final TextView priceText;
    public final AppCompatImageView removeIcon;
    public final ImageView thumbImage;
    /**
     * quantityText, subtotalText and unitText are all plain TextViews, so only their argument
     * position keeps them apart.
     */
    public final TextView quantityText;
    public final TextView subtotalText;
    public final TextView unitText;
    public final LinearLayout actionsBar;
    public final RelativeLayout deleteFrame;
    public final SwipeLayout swipeLayout;
    /**
     * Creates a new instance.
     */
    public CartItemBinding(
            final LinearLayout rootLayout,
            final View separatorView,
            final CartButton cartButton,
            final TextView nameText,
            final TextView priceText,
            final AppCompatImageView removeIcon,
            final ImageView thumbImage,
            final TextView quantityText,
            final TextView subtotalText,
            final TextView unitText,
            final LinearLayout actionsBar,
            final RelativeLayout deleteFrame,
            final SwipeLayout swipeLayout
    ) {
        // Each parameter goes to the field of the same name, in declaration order. nameText,
        // priceText, quantityText, subtotalText and unitText share the TextView type, so passing
        // two of them in the wrong order still compiles and simply binds the wrong views.
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.cartButton = cartButton;
        this.nameText = nameText;
        this.priceText = priceText;
        this.removeIcon = removeIcon;
        this.thumbImage = thumbImage;
        this.quantityText = quantityText;
        this.subtotalText = subtotalText;
        this.unitText = unitText;
        this.actionsBar = actionsBar;
        this.deleteFrame = deleteFrame;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
