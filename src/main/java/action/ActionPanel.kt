package action

import android.view.View

/** Nested view binding of an included actions panel. */
class ActionPanel(val root: View) : O0.a {
    override fun e() = root
}
