package main

import app.cart.CartViewModel
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.AppSchedulers
import format.PriceFormatter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** Loads the cart's line for the main screen. */
class MainPresenter(private val activity: MainActivity, val cart: CartViewModel) {
    val disposables = CompositeDisposable()
    val scheduler = AppSchedulers()

    /** Read on the cart's dispatcher, so after the refresh posted before it has run. */
    val source: Single<String> = Single.create { emitter ->
        cart.dispatcher.post {
            emitter.onSuccess(activity.getString(R.string.cart_summary, cart.cartItems.size, PriceFormatter.formatPrice(activity, cart.summary().sum)))
        }
    }

    fun onLoaded(result: String) {
        activity.binding.status.text = result
    }

    fun onLoadFailed(error: Throwable) {
        activity.binding.status.text = error.message ?: activity.getString(R.string.error_unknown)
    }
}
