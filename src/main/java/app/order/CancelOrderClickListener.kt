/*
 * Handles a tap on the cancel-order control by logging an analytics event and then opening the
 * phone dialer with the region's phone number. No order request is sent from here.
 */
package app.order

import android.view.View
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.CommonUtils

class CancelOrderClickListener(
    val order: Order,
    val ordersCount: Int,
    val activity: OrderActivity,
    val region: Region
) : View.OnClickListener {
    override fun onClick(view: View) {
        val orderNumber = order.number
        // The event records how many orders there are and which order was tapped.
        Analytics.logEvent(
            "cancel order",
            mapOf(
                "OrdersQuantity" to ordersCount,
                "OrderNumber" to orderNumber
            )
        )
        CommonUtils.openDialer(activity, region.phone)
    }
}
