/*
 * Mode chooses the action. Mode 0 reloads the order on the activity. Any other mode logs the
 * notifications event with "turn on" true and opens the app's system notification settings.
 */
package app.order

import android.content.Intent
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.utils.Analytics

class OrderActivityAction(
    val activity: OrderActivity,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.reloadOrder()
            }
            else -> {
                Analytics.logEvent("order notifications enabled", mapOf("turn on" to true))

                // Opens the system notification settings of this app
                val i = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The older "app_package"/"app_uid" extras and the standard package extra are both
                // set, so the settings screen can find the app on different Android versions.
                i.putExtra("app_package", activity.packageName)
                i.putExtra("app_uid", activity.applicationInfo.uid)
                i.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                activity.startActivity(i)
            }
        }
    }
}
