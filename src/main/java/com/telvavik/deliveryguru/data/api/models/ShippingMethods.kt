/*
 * Groups optional delivery and pickup settings and returns the payment methods of one of them.
 */
package com.telvavik.deliveryguru.data.api.models

import com.telvavik.deliveryguru.entity.ShippingType

data class ShippingMethods(

    var delivery: Delivery ?= null,
    var pickup: Pickup ?= null

) {
    fun paymentMethods(type: ShippingType): List<PaymentMethod> {
        return when (type) {
            ShippingType.DELIVERY -> {
                delivery?.paymentMethods ?: emptyList()
            }
            else -> {
                pickup?.paymentMethods ?: emptyList()
            }
        }
    }
}
