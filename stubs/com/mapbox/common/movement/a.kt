// Stand-in for a minified app lambda class repackaged under Mapbox (com.mapbox.common.movement.a): the RxJava 3 success consumer of the push-token upload.
package com.mapbox.common.movement

import com.telvavik.deliveryguru.utils.AppPreferences
import io.reactivex.rxjava3.functions.Consumer

class a(private val token: String) : Consumer<Any> {
    // The server took the token: it becomes the stored one.
    override fun accept(t: Any) {
        AppPreferences.pushToken = token
    }
}
