/*
 * Holds one screen's views in final fields set once by the constructor: a NestedScrollView, a
 * SquareImageView, a ViewPager2 with a CirclePageIndicator, caption and counter texts, two inner
 * FrameLayouts and a FloatingActionButton. The only behaviour is getRoot(), which returns
 * rootLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvavik.deliveryguru.ui.widget.CirclePageIndicator;
import com.telvavik.deliveryguru.ui.widget.SquareImageView;

/**
 * Binding for a screen with an image pager, a page indicator and a floating action button.
 */
public final class PagerBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final NestedScrollView scrollView;
    public final SquareImageView photoView;
    public final FrameLayout headerFrame;
    public final FrameLayout imageFrame;
    /**
     * The indicator and the pager are stored as two independent references; this class does not
     * connect them.
     */
    public final CirclePageIndicator pageIndicator;
    public final TextView counterText;
    public final TextView captionText;
    public final FloatingActionButton addButton;
    public final ViewPager2 pager;

    /**
     * Creates a new instance.
     */
    public PagerBinding(
            final FrameLayout rootLayout,
            final FloatingActionButton addButton,
            final FrameLayout imageFrame,
            final NestedScrollView scrollView,
            final TextView captionText,
            final SquareImageView photoView,
            final CirclePageIndicator pageIndicator,
            final ViewPager2 pager,
            final FrameLayout headerFrame,
            final TextView counterText
    ) {
        // Parameters come in a different order from the field declarations. The three FrameLayouts
        // (root first, imageFrame third, headerFrame ninth) and the two TextViews (captionText
        // fifth, counterText last) share types, so swapping any of them still compiles and only
        // position tells them apart.
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.imageFrame = imageFrame;
        this.scrollView = scrollView;
        this.captionText = captionText;
        this.photoView = photoView;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.headerFrame = headerFrame;
        this.counterText = counterText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
