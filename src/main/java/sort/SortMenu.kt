/*
 * A LinearLayout with no behavior of its own, constructible from XML.
 */
package sort

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SortMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
