package format

import android.content.Context
import java.math.BigDecimal
import java.text.NumberFormat

/** Formats amounts as money in the context's locale. */
object PriceFormatter {
    fun formatPrice(context: Context, amount: BigDecimal): String =
        NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0]).format(amount)
}
