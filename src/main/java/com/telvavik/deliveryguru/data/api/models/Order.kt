package com.telvavik.deliveryguru.data.api.models

import core.AppContextHolder as ContextProvider
import format.PriceFormatter as ParcelReader
import android.text.TextUtils
import com.telvavik.deliveryguru.cartmanager.Discount
import e5.o_2
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class Order(
    @o_2(name = "id")
    val id: Long = 0,

    @o_2(name = "number")
    val number: String? = null,

    @o_2(name = "created_at")
    val createdAtSeconds: Long = 0,

    @o_2(name = "updated_at")
    val updatedAtSeconds: Long = 0,

    @o_2(name = "expected_at")
    private val expectedAtSeconds: Long? = null,

    @o_2(name = "regulated_at")
    private val regulatedAtSeconds: Long? = null,

    @o_2(name = "desired_at")
    private val desiredAtSeconds: Long? = null,

    @o_2(name = "status")
    val status: String? = null,

    @o_2(name = "status_label")
    val statusLabel: String? = null,

    @o_2(name = "total_items")
    val itemsPrice: BigDecimal = BigDecimal.ZERO,

    @o_2(name = "total_sum")
    val totalPrice: BigDecimal = BigDecimal.ZERO,

    @o_2(name = "total_discount")
    val totalDiscount: BigDecimal = BigDecimal.ZERO,

    @o_2(name = "delivery_price")
    val deliveryPrice: BigDecimal = BigDecimal.ZERO,

    @o_2(name = "promo_actions")
    val discounts: List<Discount> = emptyList(),

    @o_2(name = "number_of_persons")
    val peopleCount: Int = 0,

    @o_2(name = "user_name")
    val userName: String? = null,

    @o_2(name = "comment")
    val comment: String? = null,

    @o_2(name = "charge")
    val changeFor: Int? = null,

    @o_2(name = "shipping_method")
    val shippingMethod: ShippingMethod? = null,

    @o_2(name = "payment_method")
    val paymentMethod: PaymentMethod? = null,

    @o_2(name = "order_items")
    val items: List<Item> = emptyList(),

    @o_2(name = "gifts")
    val gifts: List<Item> = emptyList(),

    @o_2(name = "bonus_points")
    val bonusPoints: BonusPoints = BonusPoints()
) {

    // Times arrive in seconds and are returned in milliseconds. Missing created and updated times
    // give 0, while expected, desired and regulated times stay null.
    fun createdAt() = TimeUnit.SECONDS.toMillis(createdAtSeconds)
    fun updatedAt() = TimeUnit.SECONDS.toMillis(updatedAtSeconds)
    fun expectedAt() = expectedAtSeconds?.let { TimeUnit.SECONDS.toMillis(expectedAtSeconds) }
    fun desiredAt() = desiredAtSeconds?.let { TimeUnit.SECONDS.toMillis(desiredAtSeconds) }
    fun regulatedAt() = regulatedAtSeconds?.let { TimeUnit.SECONDS.toMillis(regulatedAtSeconds) }

    // Exact, case-sensitive match, so a null status is neither cancelled nor delivered.
    fun isCancelled() = status == "cancelled"
    fun isDelivered() = status == "delivered"
    val isCancelable: Boolean
        get() = true

    // Only the first discount is named; null when the list is empty.
    val firstDiscountName: String?
        get() = if (discounts.isEmpty()) {
            null
        } else discounts.first().getName()

    // Gifts are counted along with ordered items; modifier counts are not included.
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
        @o_2(name = "id")
        val id: Long = 0,

        @o_2(name = "count")
        val count: Int = 0,

        @o_2(name = "menu_item")
        val menuItem: MenuItemJson = MenuItemJson(),

        @o_2(name = "order_item_modifiers")
        val modifiers: List<ItemModifier> = emptyList()
    ) {

        // Master modifier replaces the base price, the others are added per count
        val oneItemPrice: BigDecimal
            get() {
                var price = menuItem.price
                for (modifier in modifiers) {
                    if (modifier.modifier.master) {
                        price = modifier.modifier.price
                        break
                    }
                }
                // Only the first master modifier counts, and its own count is ignored; every
                // non-master modifier adds price × count. Base 300, master 350, one extra at 50
                // with count 2: 350 + 100 = 450.
                for (modifier in modifiers) {
                    if (!modifier.modifier.master) {
                        price = price.add(modifier.modifier.price.multiply(BigDecimal.valueOf(modifier.count.toLong())))
                    }
                }
                return price
            }

        /**
         * Null when there are no modifiers. Master and zero-priced modifiers show only their name;
         * the others add their price × count in brackets, and the joined list ends with a period.
         */
        val modifiersDescription: String?
            get() = if (!hasModifiers()) null else "${TextUtils.join(
                ", ", modifiers
                    .map { mod ->
                        return@map buildString {
                            append(mod.modifier.name)
                            if (!mod.modifier.master && mod.modifier.price.compareTo(BigDecimal.ZERO) > 0) {
                                val additionalCost = mod.modifier.price.multiply(BigDecimal.valueOf(mod.count.toLong()))
                                append(" (+ ${ParcelReader.formatPrice(ContextProvider.getContext(), additionalCost)})")
                            }
                        }
                    }
            )}."

        fun hasModifiers(): Boolean {
            return modifiers.isNotEmpty()
        }
    }

    class ItemModifier(
        @o_2(name = "modifier")
        val modifier: Modifier = Modifier(),

        @o_2(name = "count")
        val count: Int = 0
    )

    class BonusPoints(
        @o_2(name = "points_used")
        val pointsUsed: BigDecimal = BigDecimal.ZERO,

        @o_2(name = "points_expected")
        val pointsExpected: BigDecimal = BigDecimal.ZERO
    )

}
