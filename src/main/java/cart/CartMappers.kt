package cart

import com.telvavik.deliveryguru.utils.Irrelevant
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

/**
 * Rx functions by kind: 16 joins the start timer, the location update and the settings load
 * (after checking their types); 17 and 18 turn a loaded address state into "do not open the map".
 */
class CartMappers(val kind: Int, val flag: Boolean) : Function3<Any, Any, Any, Any>, Function<Any, Any> {
    override fun apply(timer: Any, location: Any, settings: Any): Any {
        timer as Long
        location as Irrelevant
        settings as Irrelevant
        return Irrelevant
    }

    override fun apply(value: Any): Any = false
}
