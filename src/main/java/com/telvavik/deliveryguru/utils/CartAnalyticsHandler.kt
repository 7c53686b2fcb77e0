/*
 * Acts as a callback whose action is fixed at construction by kind. A kind of 0 logs an "opened
 * cart" event with cart, region and discount details. A kind of 1 logs a checkout button press, 2
 * refreshes the cart, and any other value emits Signal on the cart's events. For kinds 0 and 1 the
 * argument must be a Region, or the cast throws ClassCastException.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.data.api.models.Region

import cart.Cart

class CartAnalyticsHandler(
    private val cart: Cart,
    private val kind: Int
) : (Any?) -> Unit{
    override fun invoke(param: Any?) {
        when(kind) {
            0 -> {
                (param as Region).run {
                    val cartSummary= cart.summary()
                    val discount =
                        cartSummary.discounts.firstOrNull()
                    // MenuItemQuantity is the number of entries in cartItems. GeoZoneId is null
                    // rather than 0 when no zone id has been saved.
                    val params = mutableMapOf<String, Any?>(
                        "isWorkingHours" to if (restaurantsWorking()) 1 else 0,
                        "MenuItemQuantity" to cart.cartItems.size,
                        "isCheckoutAvailable" to CartEvents.checkoutAvailability(cart, this),
                        "GeoZoneId" to (if (AppPreferences.prefs.contains("LAST_GEO_ZONE_ID"))
                            AppPreferences.prefs.getLong(
                                "LAST_GEO_ZONE_ID",
                                0
                            ) else null),
                        "Sum" to cartSummary.sum,
                        "isDiscountAvailable" to if (discount == null) 0 else 1,
                    )
                    // The discount keys are added only when the summary has at least one discount,
                    // and only the first discount is reported.
                    if (discount != null) {
                        params["DiscountPercent"] = discount.percent
                        params["DiscountName"] = discount.name
                        params["DiscountTotal"] = discount.discount
                    }
                    CartEvents.logEvent("opened cart", params)
                }
            }
            1 -> {
                (param as Region).run {
                    val canProceed =
                        CartEvents.checkoutAvailability(cart, this)
                    // isButtonActive collapses the availability value to a flag: for example 2
                    // gives 1, and 0 or a negative value gives 0.
                    CartEvents.logEvent("get to checkout pressed", mapOf(
                        "isCheckoutAvailable" to canProceed,
                        "isButtonActive" to  if (canProceed > 0) 1 else 0
                    ))
                }
            }
            2 -> cart.refresh()
            else -> cart.events.onNext(Signal)
        }
    }
}
