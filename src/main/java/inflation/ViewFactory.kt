package inflation

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Creates the view for a tag while a layout is inflated, or returns null to leave it to the inflater. */
interface ViewFactory {
    fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View?
}
