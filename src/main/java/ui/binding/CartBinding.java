/*
 * Holds the child views of three different layouts in one class. Whichever constructor runs fixes
 * mode at 0, 1 or 2 and fills the same ten fields with that layout's views. Fields typed View or
 * Object carry unrelated widgets or nested bindings depending on mode, so code reading them must
 * know which constructor built the binding before it casts. getRoot() switches on mode to return
 * rootLayout for modes 0 and 1, and headerView for mode 2.
 */
package ui.binding;

import detail.DetailPanel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView;

/**
 * View binding shared by the cart screen and two other layouts.
 */
public final class CartBinding implements ViewBinding {

    // Which constructor built this binding; selects the root view
    public final int mode;
    public final FrameLayout rootLayout;
    public final TextView subtotalText;
    public final LinearLayout itemsContainer;
    public final View headerView;
    public final View footerView;
    /**
     * Its type depends on mode: an AppCompatTextView in mode 2, a nested ToolbarBinding in mode 1
     * and a NestedScrollView in mode 0. It is therefore typed Object, and any cast must match
     * mode.
     */
    public final Object detailsHolder;
    public final View shadowView;
    public final View dividerView;
    public final View emptyView;
    /**
     * Also depends on mode: a DetailPanel in mode 2, an AppCompatButton in mode 1 and a nested
     * ProfileBinding in mode 0.
     */
    public final Object extraContent;

    /**
     * Mode 2 layout. Its root is the ConstraintLayout passed as headerView, so rootLayout is still
     * filled but getRoot() does not return it in this mode.
     */
    public CartBinding(
            ConstraintLayout headerView,
            LinearLayout itemsContainer,
            FrameLayout rootLayout,
            AppCompatTextView footerView,
            AppCompatTextView detailsHolder,
            AppCompatTextView shadowView,
            View dividerView,
            AppCompatTextView subtotalText,
            View emptyView,
            ConstraintLayout layout,
            DetailPanel extraContent
    ) {
        this.mode = 2;
        this.headerView = headerView;
        this.itemsContainer = itemsContainer;
        this.rootLayout = rootLayout;
        this.footerView = footerView;
        this.detailsHolder = detailsHolder;
        this.shadowView = shadowView;
        this.dividerView = dividerView;
        this.subtotalText = subtotalText;
        this.emptyView = emptyView;
        this.extraContent = extraContent;
    }

    /**
     * Mode 1 layout, rooted at the FrameLayout stored in rootLayout.
     */
    public CartBinding(
            FrameLayout rootLayout,
            LinearLayout itemsContainer,
            AppCompatEditText subtotalText,
            LinearLayout headerView,
            AppCompatEditText footerView,
            ToolbarBinding detailsHolder,
            ImageView shadowView,
            AppCompatEditText dividerView,
            LinearLayout emptyView,
            FrameLayout layout,
            AppCompatButton extraContent
    ) {
        this.mode = 1;
        this.rootLayout = rootLayout;
        this.itemsContainer = itemsContainer;
        this.subtotalText = subtotalText;
        this.headerView = headerView;
        this.footerView = footerView;
        this.detailsHolder = detailsHolder;
        this.shadowView = shadowView;
        this.dividerView = dividerView;
        this.emptyView = emptyView;
        this.extraContent = extraContent;
    }

    /**
     * Mode 0 layout. Each argument goes to the field named in the assignments below, not the one
     * its parameter name suggests. For example, the RecyclerView lands in footerView, the
     * ChipGroup in dividerView and the AppCompatEditText in subtotalText.
     */
    public CartBinding(
            FrameLayout rootView,
            MaterialButton pickButton,
            RecyclerView contentScroll,
            NestedScrollView itemsContainer,
            CartOrderButton categoryChip,
            LinearLayout treeScroll,
            ChipGroup subtotalText,
            AppCompatEditText chipContainer,
            RecommendedView emptyIcon,
            FrameLayout emptyText,
            ProfileBinding categoryRecycler
    ) {
        this.mode = 0;
        this.rootLayout = rootView;
        this.headerView = pickButton;
        this.footerView = contentScroll;
        this.detailsHolder = itemsContainer;
        this.shadowView = categoryChip;
        this.itemsContainer = treeScroll;
        this.dividerView = subtotalText;
        this.subtotalText = chipContainer;
        this.emptyView = emptyIcon;
        this.extraContent = categoryRecycler;
    }

    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                // mode is final and only ever set to 0, 1 or 2, so only mode 2 reaches this
                // branch. The cast holds because the mode 2 constructor accepts only a
                // ConstraintLayout for headerView.
                return (ConstraintLayout) headerView;
        }
    }
}
