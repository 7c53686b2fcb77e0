/*
 * Holds one order as parsed from the API with Moshi `@Json` names, and derives display values from
 * it. Stored timestamps in seconds are turned into milliseconds on request. Status checks compare
 * raw status strings. The nested `Item` works out a per-unit price and a readable modifier list
 * from its menu item and modifiers. `totalItemCount` sums units across ordered items and gifts.
 */
package com.telvavik.deliveryguru.data.api.models

import android.text.TextUtils
import com.squareup.moshi.Json
import com.telvavik.deliveryguru.cartmanager.Discount
import core.AppContextHolder
import format.PriceFormatter
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class Order(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "number")
    val number: String? = null,

    @Json(name = "created_at")
    val createdAtSeconds: Long = 0,

    @Json(name = "updated_at")
    val updatedAtSeconds: Long = 0,

    @Json(name = "expected_at")
    private val expectedAtSeconds: Long? = null,

    @Json(name = "regulated_at")
    private val regulatedAtSeconds: Long? = null,

    @Json(name = "desired_at")
    private val desiredAtSeconds: Long? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "status_label")
    val statusLabel: String? = null,

    @Json(name = "total_items")
    val itemsPrice: BigDecimal = BigDecimal.ZERO,

    @Json(name = "total_sum")
    val totalPrice: BigDecimal = BigDecimal.ZERO,

    @Json(name = "total_discount")
    val totalDiscount: BigDecimal = BigDecimal.ZERO,

    @Json(name = "delivery_price")
    val deliveryPrice: BigDecimal = BigDecimal.ZERO,

    @Json(name = "promo_actions")
    val discounts: List<Discount> = emptyList(),

    @Json(name = "number_of_persons")
    val peopleCount: Int = 0,

    @Json(name = "user_name")
    val userName: String? = null,

    @Json(name = "comment")
    val comment: String? = null,

    @Json(name = "charge")
    val changeFor: Int? = null,

    @Json(name = "shipping_method")
    val shippingMethod: ShippingMethod? = null,

    @Json(name = "payment_method")
    val paymentMethod: PaymentMethod? = null,

    @Json(name = "order_items")
    val items: List<Item> = emptyList(),

    @Json(name = "gifts")
    val gifts: List<Item> = emptyList(),

    @Json(name = "bonus_points")
    val bonusPoints: BonusPoints = BonusPoints()
) {

    // Multiplies the stored seconds by 1000, so 1,700 s becomes 1,700,000 ms.
    fun createdAt() = TimeUnit.SECONDS.toMillis(createdAtSeconds)
    fun updatedAt() = TimeUnit.SECONDS.toMillis(updatedAtSeconds)
    // The optional times give null when the value is absent, rather than a converted zero.
    fun expectedAt() = expectedAtSeconds?.let { TimeUnit.SECONDS.toMillis(expectedAtSeconds) }
    fun desiredAt() = desiredAtSeconds?.let { TimeUnit.SECONDS.toMillis(desiredAtSeconds) }
    fun regulatedAt() = regulatedAtSeconds?.let { TimeUnit.SECONDS.toMillis(regulatedAtSeconds) }

    // Matches only the exact lowercase string, so a null or differently cased status makes both
    // checks false.
    fun isCancelled() = status == "cancelled"
    fun isDelivered() = status == "delivered"
    val isCancelable: Boolean
        get() = true

    // Returns the name of the first discount only, and null when the list is empty.
    val firstDiscountName: String?
        get() = if (discounts.isEmpty()) {
            null
        } else discounts.first().getName()

    // Counts units rather than lines, and includes gifts. For example, items with counts 2 and 1
    // plus one gift of count 1 give 4.
    fun totalItemCount(): Int {
        var count = 0
        for (item in items) {
            count += item.count
        }
        for (item in gifts) {
            count += item.count
        }
        return count
    }

    class Item(
        @Json(name = "id")
        val id: Long = 0,

        @Json(name = "count")
        val count: Int = 0,

        @Json(name = "menu_item")
        val menuItem: MenuItemJson = MenuItemJson(),

        @Json(name = "order_item_modifiers")
        val modifiers: List<ItemModifier> = emptyList()
    ) {

        // Master modifier replaces the base price, the others are added per count
        val oneItemPrice: BigDecimal
            get() {
                var price = menuItem.price
                for (modifier in modifiers) {
                    // Only the first master modifier is used, because the loop breaks there and
                    // any later masters are ignored.
                    if (modifier.modifier.master) {
                        price = modifier.modifier.price
                        break
                    }
                }
                // Each non-master price is multiplied by its own count and added to whichever base
                // was chosen. A base of 350 with a 50 modifier of count 2 gives 450.
                for (modifier in modifiers) {
                    if (!modifier.modifier.master) {
                        price = price.add(modifier.modifier.price.multiply(BigDecimal.valueOf(modifier.count.toLong())))
                    }
                }
                return price
            }

        /**
         * Null when there are no modifiers. Otherwise the names are joined with ", " and end with
         * a period. Non-master modifiers with a price above zero also show "(+ price × count)",
         * formatted through the app context. Master modifiers never show a surcharge.
         */
        val modifiersDescription: String?
            get() = if (!hasModifiers()) null else "${TextUtils.join(
                ", ", modifiers
                    .map { mod ->
                        return@map buildString {
                            append(mod.modifier.name)
                            if (!mod.modifier.master && mod.modifier.price.compareTo(BigDecimal.ZERO) > 0) {
                                val additionalCost = mod.modifier.price.multiply(BigDecimal.valueOf(mod.count.toLong()))
                                append(" (+ ${PriceFormatter.formatPrice(AppContextHolder.getContext(), additionalCost)})")
                            }
                        }
                    }
            )}."

        fun hasModifiers(): Boolean {
            return modifiers.isNotEmpty()
        }
    }

    // Pairs one modifier with how many times it was applied to the item. That count multiplies the
    // modifier price in both the price and the description.
    class ItemModifier(
        @Json(name = "modifier")
        val modifier: Modifier = Modifier(),

        @Json(name = "count")
        val count: Int = 0
    )

    // Points spent on the order and points expected from it, both defaulting to zero.
    class BonusPoints(
        @Json(name = "points_used")
        val pointsUsed: BigDecimal = BigDecimal.ZERO,

        @Json(name = "points_expected")
        val pointsExpected: BigDecimal = BigDecimal.ZERO
    )

}
