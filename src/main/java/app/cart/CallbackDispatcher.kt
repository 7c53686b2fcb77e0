/*
 * Implements many single-method callback interfaces in one class and picks each method's behavior
 * from the kind fixed at construction, so one instance only makes sense through the interface its
 * kind serves. Most methods switch on kind and fall back to a default branch; onAction and
 * onActivityResult do the same for every kind. The longest path, kind 19 in the one-argument
 * apply, turns a failed request into an Observable error carrying an ApiException with a mapped
 * code, the parsed error list, the HTTP status and the raw body. The default accept branch copies
 * a lone saved card onto the stored order details.
 */
package app.cart

import android.app.Activity
import android.app.ActivityManager
import android.telephony.SubscriptionManager

import androidx.activity.result.ActivityResultCallback
import api.ErrorBodyParser

import app.api.ApiErrorCode
import app.api.ApiException
import app.auth.AuthResult
import app.combine.PairCombiner
import app.combine.TripleCombiner
import app.di.AppComponent
import app.geo.GeoAddress

import com.google.android.gms.tasks.Task
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeReverseResponse
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.EmptyValue
import com.telvavik.deliveryguru.utils.SnackbarCallback
import com.telvavik.deliveryguru.utils.SnackbarWrapper

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.F2_2
import io.appmetrica.analytics.impl.Ve
import io.appmetrica.analytics.impl.Xl
import io.appmetrica.analytics.impl.g6_2
import io.appmetrica.analytics.impl.hk
import io.appmetrica.analytics.impl.i2_2
import io.appmetrica.analytics.impl.ii
import io.appmetrica.analytics.impl.`in`
import io.appmetrica.analytics.impl.jn
import io.appmetrica.analytics.impl.ln
import io.reactivex.Observable

import json.JsonUtils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

import org.json.JSONObject

import n4.n_2

import retrofit2.HttpException
import timber.log.Timber

/**
 * Every switching method reads kind, and a kind that no branch names gets each method's default
 * behavior.
 */
class CallbackDispatcher(val kind: Int) : L6.c_2<Any?>, L6.e_2<Any?, Any?>, ActivityResultCallback<Any?>, L6.b_2<Any?, Any?, Any?>,
    L6.d_2<Any?, Any?, Any?, Any?>, FunctionWithThrowable<Any?, Any?>, g6_2, ln,
    SnackbarCallback, Q2.b_2, d4.a, T1.e_2 {
    override fun L(task: Task<Any?>): Any {
        return when(kind) {
            24 -> 403
            else -> -1
        }
    }

    override fun a(json: JSONObject, other: JSONObject): JSONObject {
        return when(kind) {
            14 -> `in`.a(json, other)
            else -> jn.a(json, other)
        }
    }

    override fun accept(obj: Any?) {
        when(kind) {
            0 -> {}
            1 -> Timber.e(obj as Throwable, "Error loading calculator")
            else -> {
                // Order details are read, changed and written back through AppPreferences, so the
                // choice persists; with zero or several saved cards nothing is written.
                val orderDetails = AppPreferences.getOrderDetails()
                val payments = AppPreferences.getCustomer().cards
                // A single saved card is picked automatically for online card payment
                if (orderDetails.paymentMethod?.type == "online_card" && payments.size == 1) {
                    orderDetails.card = payments[0]
                    AppPreferences.saveOrderDetails(orderDetails)
                }
            }
        }
    }

    /**
     * Kinds 2, 17, 18 and 20 to 22 return constants and ignore the argument; the other kinds cast
     * it to the type their branch expects.
     */
    override fun apply(p1: Any?): Any? {
        when(kind) {
            2 -> return EmptyValue
            // Copies city, street, building and coordinates from the reverse-geocode response into
            // a GeoAddress, passing false as its fifth argument.
            4 -> return (p1 as GeoCodeReverseResponse).run {
                GeoAddress(city, street, building, false, latitude, longitude)
            }
            8 -> return F2_2.c(p1 as ActivityManager)
            10 -> return Xl.b(p1 as Activity)
            11 -> return hk.b(p1 as SubscriptionManager)
            17 -> return false
            18 -> return false
            19 -> {
                val result = p1 as Throwable
                val error = if (result is HttpException) {
                    // A body that cannot be read is logged and treated as absent.
                    val errorBody = try { result.response()?.errorBody()?.string() } catch (e: IOException) { Timber.e(e); null }
                    val errors = (if (errorBody != null) {
                        // The body is parsed as ErrorResponse with the app's Moshi; a null result
                        // becomes an empty ErrorResponse, and an empty errors list falls back to
                        // ErrorBodyParser. Any parse exception, like a missing body, ends as an
                        // empty list.
                        try {
                            (JsonUtils.fromJson((App.instance.getComponent() as AppComponent).analytics.moshi, errorBody, ErrorResponse::class.java) ?: ErrorResponse()).let {
                                if (it.errors.isEmpty()) ErrorBodyParser.parse(errorBody) else it
                            }.errors
                        } catch (e: Exception) {
                            null
                        }
                    } else null) ?: emptyList()
                    // Only the first error's code picks the ApiErrorCode, and an empty list or an
                    // unlisted code gives UNKNOWN_ERROR; for example a first code of
                    // "promocode_error" yields PROMOCODE_NOT_VALID.
                    val code = when (errors.firstOrNull()?.code) {
                        "incorrect_code" -> ApiErrorCode.INCORRECT_CODE_FOR_PHONE
                        "expired_code" -> ApiErrorCode.EXPIRED_CODE_FOR_PHONE
                        "already_sent" -> ApiErrorCode.ALREADY_SENT
                        "invalid_phone" -> ApiErrorCode.INVALID_PHONE
                        "email" -> ApiErrorCode.EMAIL
                        "customer_blocked" -> ApiErrorCode.CUSTOMER_BLOCKED
                        "customer_not_found" -> ApiErrorCode.CUSTOMER_NOT_FOUND
                        "missing_uuid" -> ApiErrorCode.MISSING_UUID
                        "exceeded_attempts" -> ApiErrorCode.EXCEEDED_ATTEMPTS
                        "invalid_client" -> ApiErrorCode.INVALID_CLIENT
                        "invalid_refresh_token" -> ApiErrorCode.INVALID_REFRESH_TOKEN
                        "invalid_auth_token" -> ApiErrorCode.INVALID_AUTH_TOKEN
                        "incorrect_restaurant" -> ApiErrorCode.INCORRECT_RESTAURANT
                        "region_blocked" -> ApiErrorCode.REGION_BLOCKED
                        "region_not_found" -> ApiErrorCode.REGION_NOT_FOUND
                        "closed" -> ApiErrorCode.CLOSED
                        "no_shipping_methods" -> ApiErrorCode.NO_SHIPPING_METHODS
                        "incorrect_desired_at" -> ApiErrorCode.INCORRECT_DESIRED_AT
                        "total_sum_changed" -> ApiErrorCode.TOTAL_SUM_CHANGED
                        "geo_zone_not_found" -> ApiErrorCode.GEO_ZONE_NOT_FOUND
                        "cart_expired" -> ApiErrorCode.CART_EXPIRED
                        "change_geo_zone" -> ApiErrorCode.CHANGE_GEO_ZONE
                        "promocode_error" -> ApiErrorCode.PROMOCODE_NOT_VALID
                        "insufficient_total_sum" -> ApiErrorCode.INSUFFICIENT_TOTAL_SUM
                        "insufficient_total_price" -> ApiErrorCode.INSUFFICIENT_TOTAL_PRICE
                        "unavailable_menu_items" -> ApiErrorCode.UNAVAILABLE_MENU_ITEMS
                        "exists_processing_orders" -> ApiErrorCode.EXISTS_PROCESSING_ORDERS
                        else -> ApiErrorCode.UNKNOWN_ERROR
                    }
                    // The failure is returned as an Observable error instead of being thrown, so
                    // the caller can splice it into a stream; it keeps every parsed error, not
                    // only the first.
                    Observable.error<Any>(ApiException(code, errors, result.code(), errorBody))
                }
                else if (result is UnknownHostException || result is ConnectException) {
                    val errorCode2 = ApiErrorCode.NO_INTERNET_CONNECTION
                    Observable.error<Any>(ApiException(errorCode2, result))
                }
                else {
                    val errorCode2 = ApiErrorCode.UNKNOWN_ERROR
                    Observable.error<Any>(ApiException(errorCode2, result))
                }
                return error
            }
            // Kinds 20 and 22 give a successful AuthResult and kind 21 a failed one, each with
            // null as the second field.
            20 -> return AuthResult(true, null)
            21 -> return AuthResult(false, null)
            22 -> return AuthResult(true, null)
            else -> {
                // Remaining kinds hand the argument and an in-memory stream to n_2.a_3.r and
                // return the stream's bytes; an IOException is ignored, so a partial or empty
                // array can come back.
                val os = ByteArrayOutputStream()
                try {
                    n_2.a_3.r(p1 as o4.e_2, os)
                } catch (ignore: IOException) {}
                return os.toByteArray()
            }
        }
    }

    /**
     * Dismissing is the whole action, whatever the kind.
     */
    override fun onAction(snackbar: SnackbarWrapper) {
        snackbar.dismiss()
    }

    /**
     * Kind 7 merges three values into a Triple; any other kind ignores its arguments.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any {
        when(kind) {
            7 -> return TripleCombiner.combine(p1, p2, p3) as Triple<*, *, *>
            else -> return EmptyValue
        }
    }

    override fun a(e: Throwable): Boolean {
        return when(kind) {
            9 -> Ve.a(e)
            12 -> i2_2.a(e)
            else -> ii.a(e)
        }
    }

    override fun onActivityResult(p1: Any?) {
        // The delivered value is not used
    }

    /**
     * Kind 5 merges two values into a Pair; other kinds besides 6 return the first argument
     * ignoring the second, so it must be a CartValidationResponse.
     */
    override fun apply(p1: Any?, p2: Any?): Any? {
        when(kind) {
            5 -> return PairCombiner.invoke(p1, p2) as Pair<*, *>
            6 -> return EmptyValue
            else -> return p1 as CartValidationResponse
        }
    }
}
