/*
 * Caches the device's last known location, refreshed on demand through a Completable.
 */
package profile

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.telvavik.deliveryguru.utils.CommonUtils
import com.telvavik.deliveryguru.utils.Irrelevant
import io.reactivex.Single

/** The device's location source: update() reads the last known location when permitted. */
class AvatarView(private val context: Context) {
    var location: Location? = null

    /**
     * A missing location maps to Irrelevant because a Single cannot emit null; in that case the
     * stored location stays unchanged.
     */
    fun update() = Single.fromCallable { lastLocation() ?: Irrelevant }.doOnSuccess { found: Any ->
        if (found is Location) location = found
    }.ignoreElement()

    @Suppress("MissingPermission")
    private fun lastLocation(): Location? {
        // Without location permission it returns null instead of calling getLastKnownLocation,
        // which would throw.
        if (!CommonUtils.hasLocationPermissions()) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried first, and the network provider is used only when GPS has no cached fix.
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }
}
