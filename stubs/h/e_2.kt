// Stand-in for appcompat's AlertController.CheckedItemAdapter (minified h.e_2): an ArrayAdapter with stable ids.
package h

import android.content.Context
import android.widget.ArrayAdapter

class e_2(context: Context, resource: Int, textViewResourceId: Int, objects: Array<CharSequence>?) :
    ArrayAdapter<CharSequence>(context, resource, textViewResourceId, objects ?: emptyArray()) {
    override fun hasStableIds() = true

    override fun getItemId(position: Int) = position.toLong()
}
