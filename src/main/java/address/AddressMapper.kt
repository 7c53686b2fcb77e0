package address

import app.geo.GeoAddress
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeReverseResponse
import io.reactivex.functions.Function

/** Kind 13: the server's answer for the saved address's point, as the app's address. */
class AddressMapper(val address: Any, val kind: Int, val details: Any) : Function<Any, Any> {
    override fun apply(value: Any): Any = (value as GeoCodeReverseResponse).run {
        GeoAddress(city, street, building, false, latitude, longitude)
    }
}
