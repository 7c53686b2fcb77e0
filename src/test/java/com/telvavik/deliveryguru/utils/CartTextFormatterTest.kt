/*
 * Checks how CartTextFormatter turns discounts and chosen modifiers into display text.
 */
package com.telvavik.deliveryguru.utils

import app.cart.data.CartModifier
import com.telvavik.deliveryguru.cartmanager.Discount
import menu.MenuItem
import menu.MenuItem.Modifier
import menu.MenuItem.ModifierGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CartTextFormatterTest {
    @Test
    fun discountsAndModifiersAreJoinedAsWritten() {
        val discounts = listOf(Discount("Free", BigDecimal.ZERO, 0, emptyList()), Discount("Gift", BigDecimal.ONE, 0, listOf("cake")),
            Discount("Happy hour", BigDecimal(20), 10, emptyList()))
        // The discount with a gift list is left out; the remaining names are joined by newlines,
        // the zero-amount one included.
        assertEquals("Free\nHappy hour", CartTextFormatter.joinDiscountNames(discounts))
        // An amount is added after the name only when it is not zero.
        assertEquals("Free\nHappy hour: $20.00", CartTextFormatter.describeDiscounts(RuntimeEnvironment.getApplication(), discounts))

        val pizza = MenuItem(1, BigDecimal(300), modifierGroups = listOf(ModifierGroup(listOf(Modifier(11, "Cheese", false, BigDecimal(40)),
            Modifier(12, "Large", true, BigDecimal(350)), Modifier(13, "Sauce", false, BigDecimal.ZERO)))))
        // Text follows the cart's modifier order; the unknown id 99 is dropped, Cheese shows 2 ×
        // 40 = $80.00, the master and the zero-priced modifier show names only, and a period
        // closes the list.
        assertEquals("Large, Cheese (+ $80.00), Sauce.", CartTextFormatter.describeModifiers(pizza,
            listOf(CartModifier(12), CartModifier(11, 2), CartModifier(99), CartModifier(13))))
        // No chosen modifiers gives null rather than an empty string.
        assertNull(CartTextFormatter.describeModifiers(pizza, emptyList()))
    }
}
