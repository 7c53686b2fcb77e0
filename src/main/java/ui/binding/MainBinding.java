package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.Binding;
import com.google.android.material.appbar.AppBarLayout;

import search.SearchToolbar;
import avatar.AvatarView;

/**
 * View binding for a screen with an app bar, a recycler view and a bottom bar.
 */
public final class MainBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView menuList;
    public final SearchToolbar toolbarView;

    /**
     * loadingView holds a nested binding, not a view.
     */
    public final LoadingBinding loadingView;

    /**
     * snackbarHost and rootLayout are both CoordinatorLayouts, and only rootLayout is returned by
     * getRoot(). Swapping the first and eighth arguments compiles but changes the root.
     */
    public final CoordinatorLayout snackbarHost;
    public final Binding emptyState;

    public final AppBarLayout appBar;

    public final AvatarView profileHeader;

    public final LinearLayout bottomBar;

    /**
     * Creates a new instance.
     */
    public MainBinding(
            final CoordinatorLayout rootLayout,
            final SearchToolbar toolbarView,
            final AppBarLayout appBar,
            final AvatarView profileHeader,
            final ConstraintLayout contentLayout,
            final RecyclerView menuList,
            final LoadingBinding loadingView,
            final CoordinatorLayout snackbarHost,
            final Binding emptyState,
            final LinearLayout bottomBar
    ) {
        // The parameter order differs from the field order: toolbarView, appBar and profileHeader
        // come before contentLayout.
        this.rootLayout = rootLayout;
        this.toolbarView = toolbarView;
        this.appBar = appBar;
        this.profileHeader = profileHeader;
        this.contentLayout = contentLayout;
        this.menuList = menuList;
        this.loadingView = loadingView;
        this.snackbarHost = snackbarHost;
        this.emptyState = emptyState;
        this.bottomBar = bottomBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
