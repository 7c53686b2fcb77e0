package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.ui.widget.HackyViewPager;

/**
 * View binding for a screen with a view pager and an image view.
 */
public final class GalleryBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final HackyViewPager galleryPager;
    public final ImageView thumbnailView;

    /**
     * Creates a new instance.
     */
    public GalleryBinding(
            final RelativeLayout rootLayout,
            final ImageView thumbnailView,
            final HackyViewPager galleryPager
    ) {
        // The constructor takes thumbnailView before galleryPager, the reverse of the field order.
        // getRoot() returns rootLayout.
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.galleryPager = galleryPager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
