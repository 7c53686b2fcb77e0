/*
 * A text view with no added behaviour; @JvmOverloads gives it the two-argument constructor that
 * layout inflation needs.
 */
package price

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
