package com.telvavik.deliveryguru.utils

import io.reactivex.rxjava3.functions.Consumer

/** The success consumer of the push-token upload. */
class PushTokenSaver(private val token: String) : Consumer<Any> {
    // The server took the token: it becomes the stored one.
    override fun accept(t: Any) {
        AppPreferences.pushToken = token
    }
}
