/*
 * Models one shipping method from the startup reply and can index its working hours by position.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

import java.math.BigDecimal

class StartupShippingMethod(

    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "type")
    val type: ShippingType? = null,

    @Json(name = "min_order_price")
    val minOrderPrice: BigDecimal? = null,

    @Json(name = "payment_methods")
    val paymentMethods: List<String> = listOf(),

    @Json(name = "working_hours")
    val workingHours: List<WorkingHour> = listOf(),

    @Json(name = "order_on_time")
    val orderOnTime: OrderOnTime? = null
) {

    // Keys are 1-based positions of the working hours
    fun workingHoursMap(): Map<Int, WorkingHour> {
        // LinkedHashMap keeps list order when iterated, so three hours give keys 1, 2 and 3 in
        // that order, and an empty list gives an empty map.
        val map = LinkedHashMap<Int, WorkingHour>()
        workingHours.forEachIndexed { index, workingHour ->
            map[index + 1] = workingHour
        }
        return map
    }
}
