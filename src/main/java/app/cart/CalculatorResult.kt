/*
 * Holds one cart calculation: item, discount, total and delivery prices, a delivery minute window,
 * discounts and gifts.
 */
package app.cart

import java.math.BigDecimal

class CalculatorResult(val itemsPrice: BigDecimal, val discount: BigDecimal, val totalPrice: BigDecimal,
                       val deliveryPrice: BigDecimal, val discountsList: List<*>,
                       val minDeliveryMinutes: Float, val maxDeliveryMinutes: Float,
                       val gifts: List<*>)
