package detail

import android.view.View

/** Nested view binding of an included details panel. */
class DetailPanel(val root: View) : O0.a {
    override fun e() = root
}
