/*
 * Gathers the views of a search screen into final fields set once by the constructor: a query
 * EditText, a search button, a filter bar, a SortMenu, a results RecyclerView, and nested loading
 * and empty-state bindings. getRoot() returns the RelativeLayout root.
 */
package ui.binding;

import sort.SortMenu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a search screen with a query field and a results list.
 */
public final class SearchBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView hintText;

    public final EditText queryField;

    public final ImageView iconView;
    public final LinearLayout filterBar;
    /**
     * Holds a nested common.Binding object rather than a View, whatever its name says.
     */
    public final common.Binding emptyStateView;
    public final LoadingBinding loadingView;
    public final AppCompatButton searchButton;
    public final SortMenu sortControl;

    public final RecyclerView resultsList;

    /**
     * Creates a new instance.
     */
    public SearchBinding(
            final RelativeLayout rootLayout,
            final ImageView iconView,
            final LinearLayout filterBar,
            final TextView hintText,
            final SortMenu sortControl,
            final AppCompatButton searchButton,
            final LoadingBinding layout_search_filter,
            final common.Binding emptyStateView,
            final EditText queryField,
            final RecyclerView resultsList
    ) {
        // Every field takes the argument of the same name, except loadingView, which is filled
        // from the parameter layout_search_filter. Callers must pass the LoadingBinding seventh.
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.filterBar = filterBar;
        this.hintText = hintText;
        this.sortControl = sortControl;
        this.searchButton = searchButton;
        this.loadingView = layout_search_filter;
        this.emptyStateView = emptyStateView;
        this.queryField = queryField;
        this.resultsList = resultsList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
