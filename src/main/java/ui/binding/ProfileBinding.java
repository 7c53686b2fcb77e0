/*
 * Serves four layouts with one class. Each constructor stores its views into the same fourteen
 * fields and records its layout in mode: 2, 1, 0 and 3 in declaration order. Most fields are typed
 * View or Object because each one carries unrelated widgets or nested bindings across modes, so
 * callers must know the mode before casting. Only the mode 3 layout has a static bind(View). It
 * looks children up by id in a fixed order and either builds the binding or throws naming the
 * first id it could not find. getRoot() always returns rootGroup, cast to the root type that
 * mode's constructor accepted.
 */
package ui.binding;

import detail.DetailPanel;

import price.PriceView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.maps.MapView;
import com.telvavik.deliveryguru.R;

import action.ActionPanel;
import search.SearchToolbar;
import avatar.AvatarView;

/**
 * View binding shared by four layouts.
 */
public final class ProfileBinding implements ViewBinding {

    // Which constructor built this binding; selects the root view
    public final int mode;
    /**
     * Typed ViewGroup so it can hold the CoordinatorLayout root of mode 0 as well as the
     * ConstraintLayout roots of modes 1 to 3.
     */
    public final ViewGroup rootGroup;
    /**
     * In modes 0, 1 and 2 this receives an AppCompatButton, which fits because the field type is
     * TextView.
     */
    public final TextView totalText;
    public final View statusDivider;
    public final View statusChip;
    /**
     * Its type depends on mode: a MaterialButton in mode 2, an AppCompatEditText in mode 1, a
     * PriceView in mode 0 and a TextView in mode 3.
     */
    public final Object titleLabel;
    public final View footerView;
    public final Object editEmailLayout;
    /**
     * A ProgressBar in mode 2, a DetailPanel in mode 1, a nested ProfileBinding in mode 0 and an
     * AppCompatTextView in mode 3.
     */
    public final Object headerView;
    public final Object footerLayout;
    public final Object editEmail;
    public final View dateLabel;
    /**
     * An ImageView in mode 2, an AppCompatTextView in mode 1 and a ScrollView in mode 0. In mode
     * 3, bind(View) puts the root ConstraintLayout itself here.
     */
    public final View submitButton;
    public final Object editComment;
    public final Object placedDate;

    /**
     * Mode 2 layout. Parameter names do not line up with their fields, so follow the assignments:
     * the MapView noteText ends up in editEmail and the ProgressBar dateText in headerView.
     */
    public ProfileBinding(
            final ConstraintLayout rootGroup,
            final MaterialButton titleView,
            final MaterialButton priceView,
            final PriceView descView,
            final ImageView iconView,
            final LinearLayoutCompat priceText,
            final ConstraintLayout textView,
            final MapView noteText,
            final MaterialButton mainRoot,
            final ImageView submitButton,
            final MaterialButton progressButton,
            final ActionPanel footerView,
            final ProgressBar dateText,
            final AppCompatButton totalText
    ) {
        this.mode = 2;
        this.rootGroup = rootGroup;
        this.statusChip = titleView;
        this.editEmailLayout = priceView;
        this.editComment = descView;
        this.statusDivider = iconView;
        this.footerView = priceText;
        this.dateLabel = textView;
        this.editEmail = noteText;
        this.placedDate = mainRoot;
        this.submitButton = submitButton;
        this.titleLabel = progressButton;
        this.footerLayout = footerView;
        this.headerView = dateText;
        this.totalText = totalText;
    }

    /**
     * Mode 1 layout. For example, the argument named editEmail goes into titleLabel, while the
     * field editEmail receives phoneText.
     */
    public ProfileBinding(
            final ConstraintLayout rootGroup,
            final TextInputLayout titleView,
            final AppCompatEditText emailView,
            final ConstraintLayout phoneView,
            final FrameLayout divider,
            final AppCompatTextView actionsLabel,
            final TextInputLayout descView,
            final AppCompatEditText phoneText,
            final AppCompatEditText nameText,
            final AppCompatTextView nameView,
            final AppCompatEditText editEmail,
            final AppCompatEditText addressText,
            final ConstraintLayout mainRoot,
            final AppCompatButton totalText,
            final DetailPanel containerLayout
    ) {
        this.mode = 1;
        this.rootGroup = rootGroup;
        this.statusChip = titleView;
        this.editEmailLayout = emailView;
        this.editComment = phoneView;
        this.statusDivider = divider;
        this.footerView = actionsLabel;
        this.dateLabel = descView;
        this.editEmail = phoneText;
        this.placedDate = nameText;
        this.submitButton = nameView;
        this.titleLabel = editEmail;
        this.footerLayout = addressText;
        this.headerView = containerLayout;
        this.totalText = totalText;
    }

    /**
     * Mode 0 layout, the only one rooted at a CoordinatorLayout. Its last argument, another
     * ProfileBinding, is stored in headerView, so bindings of this class can nest.
     */
    public ProfileBinding(
            final CoordinatorLayout rootGroup,
            final ToolbarBinding toolbarLayout,
            final AvatarView collapsingToolbar,
            final EditText avatarView,
            final LinearLayout contentLayout,
            final AppCompatButton titleContainer,
            final PriceView titleText,
            final ActionPanel statusText,
            final CoordinatorLayout noteText,
            final ScrollView progressBar,
            final PriceView footerLayout,
            final AppCompatButton errorText,
            final SearchToolbar infoContainer,
            final ProfileBinding viewPager
    ) {
        this.mode = 0;
        this.rootGroup = rootGroup;
        this.editEmailLayout = toolbarLayout;
        this.editComment = collapsingToolbar;
        this.statusDivider = avatarView;
        this.footerView = contentLayout;
        this.totalText = titleContainer;
        this.editEmail = titleText;
        this.placedDate = statusText;
        this.statusChip = noteText;
        this.submitButton = progressBar;
        this.titleLabel = footerLayout;
        this.dateLabel = errorText;
        this.footerLayout = infoContainer;
        this.headerView = viewPager;
    }

    /**
     * Mode 3 layout, in which every parameter fills the field of the same name. bind(View) calls
     * it with the root ConstraintLayout as both rootGroup and submitButton.
     */
    public ProfileBinding(
            final ConstraintLayout rootGroup,
            final TextView statusChip,
            final TextView editEmailLayout,
            final TextView editComment,
            final TextView statusDivider,
            final TextView footerView,
            final TextView totalText,
            final TextView dateLabel,
            final TextView editEmail,
            final TextView placedDate,
            final ConstraintLayout submitButton,
            final TextView titleLabel,
            final TextView footerLayout,
            final AppCompatTextView headerView
    ) {
        this.mode = 3;
        this.rootGroup = rootGroup;
        this.statusChip = statusChip;
        this.editEmailLayout = editEmailLayout;
        this.editComment = editComment;
        this.statusDivider = statusDivider;
        this.footerView = footerView;
        this.totalText = totalText;
        this.dateLabel = dateLabel;
        this.editEmail = editEmail;
        this.placedDate = placedDate;
        this.submitButton = submitButton;
        this.titleLabel = titleLabel;
        this.footerLayout = footerLayout;
        this.headerView = headerView;
    }

    /**
     * Binds the layout of the fourth constructor, throwing if a required child view is missing.
     */
    public static ProfileBinding bind(View rootView) {
        // Before each lookup, submitArea is set to the id about to be searched. Any null result
        // therefore falls through to the throw carrying that id. Example: if totalText and
        // footerBar exist but fullSummary does not, submitArea is R.id.fullSummary when control
        // reaches the throw.
        int submitArea = R.id.totalText;
        // ViewBindings.findChildViewById returns null when no child of rootView has the id. The
        // result is cast by assignment, so a view of another class under an id throws
        // ClassCastException instead of reaching the missing-view message.
        TextView totalText = ViewBindings.findChildViewById(rootView, R.id.totalText);
        if (totalText != null) {
            submitArea = R.id.footerBar;
            // footerBar, itemsContainer, titleView, noteField and justBarrier are Barriers. Each
            // must be present for bind to succeed, but none of them is passed to the constructor.
            Barrier footerBar = ViewBindings.findChildViewById(rootView, R.id.footerBar);
            if (footerBar != null) {
                submitArea = R.id.fullSummary;
                TextView fullSummary = ViewBindings.findChildViewById(rootView, R.id.fullSummary);
                if (fullSummary != null) {
                    submitArea = R.id.deliveryChip;
                    TextView deliveryChip = ViewBindings.findChildViewById(rootView, R.id.deliveryChip);
                    if (deliveryChip != null) {
                        submitArea = R.id.itemsContainer;
                        Barrier itemsContainer = ViewBindings.findChildViewById(rootView, R.id.itemsContainer);
                        if (itemsContainer != null) {
                            submitArea = R.id.saveButton;
                            TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
                            if (saveButton != null) {
                                submitArea = R.id.titleView;
                                Barrier titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
                                if (titleView != null) {
                                    submitArea = R.id.cityText;
                                    TextView cityText = ViewBindings.findChildViewById(rootView, R.id.cityText);
                                    if (cityText != null) {
                                        submitArea = R.id.stateText;
                                        TextView stateText = ViewBindings.findChildViewById(rootView, R.id.stateText);
                                        if (stateText != null) {
                                            submitArea = R.id.noteField;
                                            Barrier noteField = ViewBindings.findChildViewById(rootView, R.id.noteField);
                                            if (noteField != null) {
                                                submitArea = R.id.cityField;
                                                TextView cityField = ViewBindings.findChildViewById(rootView, R.id.cityField);
                                                if (cityField != null) {
                                                    submitArea = R.id.stateField;
                                                    TextView stateField = ViewBindings.findChildViewById(rootView, R.id.stateField);
                                                    if (stateField != null) {
                                                        submitArea = R.id.cardNumberInput;
                                                        TextView cardNumberInput = ViewBindings.findChildViewById(rootView, R.id.cardNumberInput);
                                                        if (cardNumberInput != null) {
                                                            submitArea = R.id.justBarrier;
                                                            Barrier justBarrier = ViewBindings.findChildViewById(rootView, R.id.justBarrier);
                                                            if (justBarrier != null) {
                                                                // The root is cast only after every earlier lookup
                                                                // has succeeded. A root that is not a
                                                                // ConstraintLayout throws ClassCastException here.
                                                                ConstraintLayout rootBarrier = (ConstraintLayout) rootView;
                                                                submitArea = R.id.cardExpiryInput;
                                                                TextView cardExpiryInput = ViewBindings.findChildViewById(rootView, R.id.cardExpiryInput);
                                                                if (cardExpiryInput != null) {
                                                                    submitArea = R.id.postalCodeInput;
                                                                    TextView postalCodeInput = ViewBindings.findChildViewById(rootView, R.id.postalCodeInput);
                                                                    if (postalCodeInput != null) {
                                                                        submitArea = R.id.countryName;
                                                                        TextView countryName = ViewBindings.findChildViewById(rootView, R.id.countryName);
                                                                        if (countryName != null) {
                                                                            submitArea = R.id.phoneInputInput;
                                                                            AppCompatTextView phoneInputInput = ViewBindings.findChildViewById(rootView, R.id.phoneInputInput);
                                                                            if (phoneInputInput != null) {
                                                                                // Argument position decides the field: totalText
                                                                                // goes to statusChip, fullSummary to
                                                                                // editEmailLayout, saveButton to statusDivider and
                                                                                // stateText to the field totalText. The field
                                                                                // totalText therefore holds the stateText view, not
                                                                                // the view found under R.id.totalText.
                                                                                return new ProfileBinding(rootBarrier, totalText, fullSummary, deliveryChip, saveButton, cityText, stateText, cityField, stateField, cardNumberInput, rootBarrier, cardExpiryInput, postalCodeInput, phoneInputInput);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the missing entry, such as fullSummary under type id.
        String missingId = rootView.getResources().getResourceName(submitArea);
        // Only the first missing id in lookup order is reported, even when several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Each cast matches the root type that mode's constructor accepted: CoordinatorLayout for
        // mode 0 and ConstraintLayout for modes 1, 2 and 3. The default branch covers mode 3.
        switch (mode) {
            case 0:
                return (CoordinatorLayout) rootGroup;
            case 1:
                return (ConstraintLayout) rootGroup;
            case 2:
                return (ConstraintLayout) rootGroup;
            default:
                return (ConstraintLayout) rootGroup;
        }
    }
}
