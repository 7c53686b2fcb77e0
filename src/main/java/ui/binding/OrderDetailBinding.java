/*
 * Binds two different layouts into one set of twenty-two fields, and the constructor used records
 * which one in mode (1 or 0). The constructors fill every field with unrelated widgets or nested
 * bindings, so fields typed View, ViewGroup or Object must be cast according to mode. getRoot()
 * returns rootFrame in mode 1 and the ConstraintLayout kept in stepOneView in mode 0.
 */
package ui.binding;

import detail.DetailPanel;

import sort.SortMenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.ui.widget.OrderStepView;
import com.telvavik.deliveryguru.ui.widget.styles.StyledTextView;

import avatar.AvatarView;

/**
 * View binding shared by two layouts, one of them with an order step view.
 */
public final class OrderDetailBinding implements ViewBinding {

    // Which constructor built this binding; selects the root view
    public final int mode;
    public final View stepOneView;
    public final View stepThreeView;
    public final TextView priceText;
    public final View stepFourView;
    /**
     * In mode 1 this holds a plain View, and in mode 0 a DetailPanel.
     */
    public final Object shippingHolder;
    public final LinearLayout summaryBlock;
    public final FrameLayout rootFrame;
    public final LinearLayoutCompat actionsRow;
    public final AppCompatTextView titleText;
    public final LinearLayout itemsList;
    public final LinearLayout totalsBlock;
    /**
     * In mode 1 this holds a LinearLayoutCompat, and in mode 0 a nested ToolbarBinding.
     */
    public final Object paymentHolder;
    public final View stepTwoView;
    public final AppCompatTextView dateLabel;
    public final TextView noteText;
    /**
     * In mode 1 this holds a FrameLayout, and in mode 0 a SortMenu.
     */
    public final Object deliveryHolder;
    public final FrameLayout badgeFrame;
    /**
     * In mode 1 this holds a LinearLayout, and in mode 0 a nested ProfileBinding.
     */
    public final Object couponHolder;
    public final TextView codeText;
    /**
     * In mode 1 this holds a plain View, and in mode 0 an AvatarView.
     */
    public final Object giftHolder;
    /**
     * A Toolbar in mode 1 and an OrderStepView in mode 0; ViewGroup is the type both share.
     */
    public final ViewGroup appBarView;
    public final AppCompatTextView statusLabel;

    /**
     * Mode 1 layout, rooted at the FrameLayout passed first and stored as rootFrame. Parameter
     * names do not describe their targets: topTitle becomes titleText, triangleBarsLayout becomes
     * itemsList and container becomes appBarView.
     */
    public OrderDetailBinding(
            FrameLayout rootLayout,
            AppCompatTextView topTitle,
            View reward1Bar,
            View reward2Bar,
            LinearLayout summaryBlock,
            AppCompatTextView topSubtitle,
            View reward3Bar,
            LinearLayout triangleBarsLayout,
            LinearLayout targetContainer,
            LinearLayoutCompat progressFragmentContainer,
            FrameLayout fragmentContainer,
            AppCompatTextView targetLabel,
            View reward4Bar,
            AppCompatTextView leftChart,
            View reward5Bar,
            LinearLayoutCompat rightChart,
            TextView middleChart,
            FrameLayout leftReward,
            LinearLayout rightReward,
            AppCompatTextView triangleBarText,
            View mainRoot,
            Toolbar container
    ) {
        this.mode = 1;
        this.rootFrame = rootLayout;
        this.titleText = topTitle;
        this.stepOneView = reward1Bar;
        this.stepTwoView = reward2Bar;
        this.summaryBlock = summaryBlock;
        this.dateLabel = topSubtitle;
        this.stepThreeView = reward3Bar;
        this.itemsList = triangleBarsLayout;
        this.totalsBlock = targetContainer;
        this.actionsRow = progressFragmentContainer;
        this.badgeFrame = fragmentContainer;
        this.statusLabel = targetLabel;
        this.stepFourView = reward4Bar;
        this.noteText = leftChart;
        this.shippingHolder = reward5Bar;
        this.paymentHolder = rightChart;
        this.priceText = middleChart;
        this.deliveryHolder = leftReward;
        this.couponHolder = rightReward;
        this.codeText = triangleBarText;
        this.giftHolder = mainRoot;
        this.appBarView = container;
    }

    /**
     * This is the mode 0 layout. Its root ConstraintLayout is stored in stepOneView, which the
     * cast in getRoot() relies on.
     */
    public OrderDetailBinding(
            ConstraintLayout rootLayout,
            StyledTextView chartText,
            TextView topTitle,
            TextView reward5Bar,
            DetailPanel topSubtitle,
            LinearLayout reward4Bar,
            FrameLayout triangleBarsLayout,
            LinearLayoutCompat targetContainer,
            AppCompatTextView progressFragmentContainer,
            LinearLayout fragmentContainer,
            LinearLayout targetLabel,
            ToolbarBinding reward3Bar,
            ConstraintLayout leftChart,
            AppCompatTextView rightChart,
            TextView middleChart,
            SortMenu leftReward,
            FrameLayout rightReward,
            ProfileBinding triangleBarText,
            AppCompatButton codeText,
            ConstraintLayout layout,
            AvatarView giftHolder,
            OrderStepView appBarView,
            AppCompatTextView statusLabel
    ) {
        this.mode = 0;
        this.stepOneView = rootLayout;
        this.stepThreeView = chartText;
        this.priceText = topTitle;
        this.stepFourView = reward5Bar;
        this.shippingHolder = topSubtitle;
        this.summaryBlock = reward4Bar;
        // In mode 0 rootFrame holds an inner FrameLayout rather than the root. That is why
        // getRoot() must branch on mode instead of always returning rootFrame.
        this.rootFrame = triangleBarsLayout;
        this.actionsRow = targetContainer;
        this.titleText = progressFragmentContainer;
        this.itemsList = fragmentContainer;
        this.totalsBlock = targetLabel;
        this.paymentHolder = reward3Bar;
        this.stepTwoView = leftChart;
        this.dateLabel = rightChart;
        this.noteText = middleChart;
        this.deliveryHolder = leftReward;
        this.badgeFrame = rightReward;
        this.couponHolder = triangleBarText;
        this.codeText = codeText;
        this.giftHolder = giftHolder;
        this.appBarView = appBarView;
        this.statusLabel = statusLabel;
    }

    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                return (ConstraintLayout) this.stepOneView;
            default:
                // mode is only ever 0 or 1, so this branch serves the mode 1 layout, whose root
                // the first constructor stored in rootFrame.
                return rootFrame;
        }
    }
}
