package selector

import android.view.View
import app.dialog.NavItemClickListener

/** One-of-many choice over [items]: a click selects the item, and the selected one is shown selected. */
class ItemSelector(private val items: List<View>) {
    var selected = 0

    init {
        items.forEachIndexed { i, item -> item.setOnClickListener(NavItemClickListener(this, i, 0)) }
        refresh()
    }

    fun refresh() = items.forEachIndexed { i, item -> item.isSelected = i == selected }
}
