// Stand-in for AlertParams' list item listener (minified h.b_2): reports the clicked row, then dismisses unless single-choice.
package h

import android.view.View
import android.widget.AdapterView

class b_2(private val params: c_2, private val controller: f_2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        params.h!!.onClick(controller.b, position)
        if (!params.i) controller.b.dismiss()
    }
}
