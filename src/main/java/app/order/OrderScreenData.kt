/*
 * Holds the four results that OrderDetailsPresenter zips for the order screen.
 */
package app.order

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region

data class OrderScreenData(
    val order: Order,
    val region: Region,
    val profile: Profile,
    val totalOrdersCount: Int
) {
    /**
     * Prints as "Data(...)" instead of the default class name.
     */
    override fun toString(): String =
        "Data(order=$order, region=$region, profile=$profile, totalOrdersCount=$totalOrdersCount)"
}
