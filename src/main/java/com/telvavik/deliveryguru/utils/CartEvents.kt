package com.telvavik.deliveryguru.utils

import cart.Cart
import com.telvavik.deliveryguru.data.api.models.Region

/** Cart analytics: events go to Analytics. */
object CartEvents {
    /** 1 when the region's restaurants work and the cart holds an available item, else 0. */
    fun checkoutAvailability(cart: Cart, region: Region) =
        if (region.restaurantsWorking() && cart.cartItems.any { it.isAvailable() }) 1 else 0

    fun logEvent(name: String, params: Map<String, Any?>) = Analytics.logEvent(name, params)
}
