/*
 * Handles window insets for a view, returning the resulting WindowInsetsState.
 */
package insets

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(v: View?, insets: WindowInsetsState): WindowInsetsState
}
