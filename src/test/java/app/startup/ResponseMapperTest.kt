/*
 * Checks ResponseMapper variants chosen by their number. Variant 19 maps a list to its first
 * element, and an empty list to an ApiException of UNKNOWN_ERROR. Variant 8 maps an
 * UndeliveredOrdersResponse to false, and variants 4 and 3, used as consumers, store the auth
 * token and the cards in Preferences.
 */
package app.startup

import api.ApiException
import api.ErrorType
import com.telvavik.deliveryguru.data.api.models.Card
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.UndeliveredOrdersResponse
import com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseMapperTest {
    @Test
    fun variantsMapAsTheirBranchesSay() {
        assertEquals("a", (ResponseMapper(19).apply(listOf("a", "b")) as Single<*>).blockingGet())
        // An empty list fails the Single instead of emitting a value.
        val error = (ResponseMapper(19).apply(emptyList<Any>()) as Single<*>).test().errors().single() as ApiException
        assertEquals(ErrorType.UNKNOWN_ERROR, error.type)
        assertEquals(false, ResponseMapper(8).apply(UndeliveredOrdersResponse()))
        ResponseMapper(4).accept(AuthTokenResponse("token"))
        ResponseMapper(3).accept(CardsResponse(listOf(Card(5))))
        assertEquals("token", Preferences.authToken)
        assertEquals(5L, Preferences.cards.cards.single().id)
    }
}
