/*
 * Logs a "cart closed by empty state" event for a Region argument, recording working hours as 1 or
 * 0 and whether the cart was closed by swipe or by counter.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.data.api.models.Region

class CartClosedAnalytics(
    private val bySwipe: Boolean
) : (Any?)->Unit {
    override fun invoke(param: Any?) {
        (param as Region).run {
            CartEvents.logEvent("cart closed by empty state", mapOf(
                "isWorkingHours" to  if (restaurantsWorking()) 1 else 0,
                "WayOut" to if (bySwipe) "BySwipe" else "ByCounter"
            ))
        }
    }
}
