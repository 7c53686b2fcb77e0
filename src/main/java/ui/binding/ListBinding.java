package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.Binding;

/**
 * View binding for a screen containing a recycler view.
 */
public final class ListBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final RecyclerView listView;
    public final Binding emptyState;

    /**
     * Creates a new instance.
     */
    public ListBinding(
            final RelativeLayout rootLayout,
            final RecyclerView listView,
            final Binding emptyState
    ) {
        // All three references are stored as passed; getRoot() returns rootLayout, the RelativeLayout
        // root.
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.emptyState = emptyState;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
