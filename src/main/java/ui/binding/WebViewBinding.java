/*
 * Gives typed access to one screen's fifteen views. Two of them are nested bindings, a
 * LoadingBinding and a ToolbarBinding, held as objects rather than views. The constructor sets
 * every field once, and getRoot() is the class's only behaviour.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.ui.widget.PhoneInputView;

/**
 * Binding for a screen with a WebView, a progress bar and a form with a
 * phone input, a check box and an action button.
 */
public final class WebViewBinding implements ViewBinding {

    /**
     * rootLayout is the view getRoot() returns; every other field is a child reference stored exactly as
     * passed in.
     */
    public final FrameLayout rootLayout;
    public final FrameLayout contentFrame;
    public final ProgressBar progressBar;
    public final WebView webView;

    public final FrameLayout overlayFrame;
    /**
     * Filled from the constructor parameter containerLayout.
     */
    public final LinearLayout codeContainer;
    public final TextView titleText;
    public final TextView messageText;
    public final AppCompatCheckBox agreeCheckBox;
    public final LinearLayout bottomBar;
    /**
     * Filled from the constructor parameter inputField.
     */
    public final AppCompatEditText nameView;
    public final PhoneInputView phoneInput;
    public final AppCompatButton actionButton;
    public final LoadingBinding loadingView;
    /**
     * A nested ToolbarBinding object, not a View, despite the name footerView.
     */
    public final ToolbarBinding footerView;

    /**
     * Parameter order differs from field order. Three FrameLayouts (rootLayout, contentFrame,
     * overlayFrame), two LinearLayouts and two TextViews share types, so a swapped pair still
     * compiles and only position tells them apart.
     */
    public WebViewBinding(
            FrameLayout rootLayout,
            FrameLayout contentFrame,
            ProgressBar progressBar,
            WebView webView,
            LinearLayout containerLayout,
            TextView titleText,
            AppCompatButton actionButton,
            LoadingBinding loadingView,
            AppCompatEditText inputField,
            ToolbarBinding footerView,
            LinearLayout bottomBar,
            PhoneInputView phoneInput,
            AppCompatCheckBox agreeCheckBox,
            TextView messageText,
            FrameLayout overlayFrame
    ) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.webView = webView;
        this.codeContainer = containerLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.loadingView = loadingView;
        this.nameView = inputField;
        this.footerView = footerView;
        this.bottomBar = bottomBar;
        this.phoneInput = phoneInput;
        this.agreeCheckBox = agreeCheckBox;
        this.messageText = messageText;
        this.overlayFrame = overlayFrame;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
