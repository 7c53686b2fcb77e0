package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.x_2;

/**
 * View binding for a screen containing a recycler view.
 */
public final class ListBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final RecyclerView listView;
    public final x_2 emptyState;

    /**
     * Creates a new instance.
     */
    public ListBinding(
            final RelativeLayout rootLayout,
            final RecyclerView listView,
            final x_2 emptyState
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
