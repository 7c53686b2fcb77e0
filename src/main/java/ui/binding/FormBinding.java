/*
 * Collects the views of one form screen into final fields set once by the constructor: six
 * TextInputEditTexts inside fieldsContainer, a save button, a toolbar and a nested LoadingBinding.
 * The binding has no logic beyond returning rootLayout as its root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for a form screen with six text fields, a save button and a toolbar.
 */
public final class FormBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    // Form fields
    public final LinearLayout fieldsContainer;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText zipInput;
    public final TextInputEditText cityInput;
    public final AppCompatButton saveButton;
    public final Toolbar toolbar;

    /**
     * Holds a nested LoadingBinding object, not a View, so its views are reached through that
     * binding.
     */
    public final LoadingBinding progressView;

    /**
     * Creates a new instance.
     */
    public FormBinding(
            final FrameLayout rootLayout,
            final AppCompatButton saveButton,
            final TextInputEditText nameInput,
            final TextInputEditText emailInput,
            final TextInputEditText phoneInput,
            final LinearLayout fieldsContainer,
            final TextInputEditText addressInput,
            final TextInputEditText cityInput,
            final TextInputEditText zipInput,
            final LoadingBinding progressView,
            final FrameLayout rootFrame,
            final Toolbar toolbar
    ) {
        // Arguments arrive in a different order from the field declarations: saveButton comes
        // second and cityInput before zipInput. Callers must follow the parameter list. Because
        // all six inputs share one type, a misordered call still compiles.
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.fieldsContainer = fieldsContainer;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    /**
     * getRoot() returns rootLayout, the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
