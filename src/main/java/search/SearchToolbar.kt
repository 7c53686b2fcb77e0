/*
 * A Toolbar with no added behaviour, inflatable from layouts through @JvmOverloads.
 */
package search

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class SearchToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs)
