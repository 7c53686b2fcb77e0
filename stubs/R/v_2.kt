// Stand-in for androidx.core's AccessibilityViewCommand (minified R.v_2, perform as a).
package R

import android.view.View

interface v_2 {
    fun a(view: View): Boolean
}
