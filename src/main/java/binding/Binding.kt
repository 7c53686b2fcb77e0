package binding

import android.view.View

/** A view binding: the views of one layout, reached through its [root]. */
open class Binding(val root: View)
