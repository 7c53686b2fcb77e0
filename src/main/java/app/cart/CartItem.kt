/*
 * Pairs a stored cart record with its menu item to give a unit price and whether it can be
 * ordered.
 */
package app.cart

import app.cart.data.CartRecord
import app.cart.data.MenuItem
import com.telvavik.deliveryguru.utils.CommonUtils
import java.math.BigDecimal

data class CartItem(val cartRecord: CartRecord, val menuItem: MenuItem, var isDeleted: Boolean = false,
                    val itemPrice: BigDecimal? = null) {

    /**
     * An explicit itemPrice wins; otherwise the menu price applies, or the modifiers total when
     * the item has modifiers.
     */
    fun getPrice(): BigDecimal {
        return itemPrice ?: (if (menuItem.hasModifiers().not()) menuItem.price else CommonUtils.computeModifiersTotal(menuItem,
            cartRecord.modifiers))
    }

    fun isAvailable(): Boolean {
        return !isDeleted && !menuItem.isUnavailable
    }
}
