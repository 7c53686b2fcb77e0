package detail

import android.view.View
import androidx.viewbinding.ViewBinding

/** Nested view binding of an included details panel. */
class DetailPanel(private val root: View) : ViewBinding {
    override fun getRoot() = root
}
