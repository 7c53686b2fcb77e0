package action

import android.view.View
import androidx.viewbinding.ViewBinding

/** Nested view binding of an included actions panel. */
class ActionPanel(private val root: View) : ViewBinding {
    override fun getRoot() = root
}
