package common

import android.view.View
import androidx.viewbinding.ViewBinding

/** Nested view binding of an included empty-state layout. */
class Binding(private val root: View) : ViewBinding {
    override fun getRoot() = root
}
