/*
 * Checks CallbackDispatcher by kind: kind 19 turns a failure into an Observable that errors with
 * an ApiException, kind 4 maps a reverse-geocoding answer to a GeoAddress, and kind 3 stores a
 * card on the saved order details. Two tests call the Backend server after Backend.start().
 */
package app.cart

import api.NetworkModule
import api.CallSingle
import app.api.ApiErrorCode
import app.api.ApiException
import app.geo.GeoAddress
import backend.Backend
import com.telvavik.deliveryguru.data.api.models.Card
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.OrderDetails
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.auth.CaptchaRequest
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    /**
     * Subscribes a test observer and requires exactly one error, which must be an ApiException;
     * single() throws if there is none or more than one.
     */
    private fun map(e: Throwable) = (CallbackDispatcher(19).apply(e) as Observable<*>).test().errors().single() as ApiException
    /**
     * Wraps a body in a 422 HTTP error, so only the body decides the code.
     */
    private fun code(body: String) = map(HttpException(Response.error<Any>(422, body.toResponseBody()))).code

    @Test
    fun serverErrorBecomesApiException() {
        Backend.start()
        val e = CallSingle.of(NetworkModule.apiService().sendCaptcha(CaptchaRequest(null, "12"))).test().await().errors().single()
        val mapped = map(e)
        assertEquals(ApiErrorCode.INVALID_PHONE, mapped.code)
        assertEquals(422, mapped.httpCode)
        assertEquals("Invalid phone number", mapped.errors.single().title)
    }

    @Test
    fun firstErrorCodeDecidesAndUnknownOrUnreadableIsUnknownError() {
        // Only the first entry counts: closed wins over the later email.
        assertEquals(ApiErrorCode.CLOSED, code("""{"errors":[{"code":"closed"},{"code":"email"}]}"""))
        // An empty errors list falls back to the lone error object.
        assertEquals(ApiErrorCode.CLOSED, code("""{"errors":[],"error":{"code":"closed"}}"""))
        assertEquals(ApiErrorCode.UNKNOWN_ERROR, code("""{"errors":[{"code":"other"}]}"""))
        assertEquals(ApiErrorCode.UNKNOWN_ERROR, code("<html>"))
        assertEquals(ApiErrorCode.UNKNOWN_ERROR, code(""))
    }

    @Test
    fun networkFailuresAreNoInternetAndOthersUnknown() {
        assertEquals(ApiErrorCode.NO_INTERNET_CONNECTION, map(UnknownHostException()).code)
        assertEquals(ApiErrorCode.NO_INTERNET_CONNECTION, map(ConnectException()).code)
        // A plain IOException is not taken as a lost connection; only the two subtypes above are.
        assertEquals(ApiErrorCode.UNKNOWN_ERROR, map(IOException()).code)
    }

    @Test
    fun reverseGeocodeAnswerBecomesGeoAddress() {
        Backend.start()
        Backend.places += JSONObject("""{"city":"Town","street":"Main","building":"1","latitude":1.0,"longitude":2.0}""")
        try {
            val answer = CallSingle.of(NetworkModule.apiService().findLocationCoordinates(1.5, 2.5)).blockingGet()
            // The expected address keeps the queried 1.5, 2.5 rather than the place's own 1.0,
            // 2.0.
            assertEquals(GeoAddress("Town", "Main", "1", false, 1.5, 2.5), CallbackDispatcher(4).apply(answer))
        } finally {
            // Cleared in finally so the added place cannot leak into other tests.
            Backend.places.clear()
        }
    }

    @Test
    fun onlyCardIsPickedForOnlineCardPayment() {
        fun pick(type: String, vararg cards: Card): Long? {
            AppPreferences.saveOrderDetails(OrderDetails(paymentMethod = PaymentMethod(type)))
            Preferences.saveCards(CardsResponse(cards.toList()))
            // The value passed is null, so the choice can only come from what was just saved.
            CallbackDispatcher(3).accept(null)
            return AppPreferences.getOrderDetails().card?.id
        }
        assertEquals(5L, pick("online_card", Card(5)))
        // With two cards none is picked, and a cash payment gets no card either.
        assertNull(pick("online_card", Card(5), Card(6)))
        assertNull(pick("cash", Card(5)))
    }
}
