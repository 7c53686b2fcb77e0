// Stand-in for appcompat's AlertController (an alert dialog's f): the parts TaggedValue.buildDialog sets, which h.g_2 applies when created.
package h;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class f_2 {
    public final DialogInterface b;
    public CharSequence d;
    public ListView e;
    public int j;
    public Drawable k;
    public ImageView l;
    public TextView m;
    public View o;
    public ListAdapter p;
    public int q = -1;
    /**
     * These list layouts are fixed here, whereas appcompat's AlertController reads them from the
     * dialog theme's AlertDialog attributes.
     */
    public int s = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int t = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public int u = androidx.appcompat.R.layout.select_dialog_item_material;

    public f_2(DialogInterface dialog) {
        b = dialog;
    }
}
