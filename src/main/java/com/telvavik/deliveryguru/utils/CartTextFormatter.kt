package com.telvavik.deliveryguru.utils

import android.content.Context
import android.text.TextUtils

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.Discount

import format.PriceFormatter

import menu.MenuItem
import menu.SelectedModifier

import java.math.BigDecimal

object CartTextFormatter {
    /**
     * Filters out gift discounts and joins names by '\n'
     */
    fun joinDiscountNames(discounts: List<Discount>) =
        discounts.filter { it.gifts.isEmpty() }.joinToString("\n", transform = DiscountNameSelector)

    /**
     * Filters out gift discounts and joins their descriptions by '\n'.
     */
    fun describeDiscounts(context: Context, discounts: List<Discount>) =
        discounts.filter { it.gifts.isEmpty() }.joinToString("\n") {
            // Only discounts without gifts get here; each line is the bare name or the name with
            // its formatted amount.
            when {
                it.discount.toDouble() == 0.0 -> it.name
                else -> context.getString(
                    R.string.cart_discount_name_template,
                    it.name,
                    PriceFormatter.formatPrice(context, it.discount)
                )
            }
        }

    /**
     * Joins modifiers describing them in the format:
     * "name (+ amount)" for additional modifiers and just "name" for master modifier.
     * Defaults to null if there are no modifiers at all.
     */
    fun describeModifiers(menuItem: MenuItem, selectedModifiers: List<SelectedModifier>): String? {
        // With no modifiers the result is null rather than an empty string.
        if (selectedModifiers.isEmpty())
            return null
        // A modifier not found on the menu item leaves name null, and mapNotNull drops it.
        val names = selectedModifiers.mapNotNull { mod ->
            val m = menuItem.findModifierById(mod.modifierId)
            var name = m?.name
            // Only paid, non-master modifiers get a suffix, scaled by amount: price 50 with amount
            // 2 shows "+ 100".
            if (m != null && !m.master && m.price > BigDecimal.ZERO)
                name += " (+ ${PriceFormatter.formatPrice(App.instance, m.price.multiply(BigDecimal.valueOf(mod.amount.toLong())))})"
            name
        }
        return TextUtils.join(", ", names) + "."
    }
}
