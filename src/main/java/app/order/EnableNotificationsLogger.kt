/*
 * A no-argument callback that logs the order-notifications event with "turn on" set to false.
 */
package app.order

import com.telvavik.deliveryguru.utils.Analytics

object EnableNotificationsLogger : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("order notifications enabled", mapOf("turn on" to false))
    }
}
