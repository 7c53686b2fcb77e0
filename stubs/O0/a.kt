// Stand-in for androidx.viewbinding.ViewBinding, minified as O0.a: getRoot() is e().
package O0

import android.view.View

interface a {
    fun e(): View
}
