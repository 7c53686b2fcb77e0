/*
 * Implements several Rx callback interfaces and Firebase's ComponentFactory in one class, with the
 * integer [variant] choosing what each call does. The one-argument apply converts API responses:
 * it pulls out fields, wraps lists in ResultData, sorts or counts them, or saves region settings
 * and returns a Single. accept saves the auth token or cards into Preferences, the two-argument
 * apply builds a PairZipper or PairMerger, and create builds components from a ComponentContainer.
 * A variant not named in a when takes that when's else branch.
 */
package app.startup

import api.ApiException
import api.ErrorType
import api.ResultData
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.OrderResponse
import com.telvavik.deliveryguru.data.api.models.PromoCodeResponse
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.data.api.models.RestaurantsResponse
import com.telvavik.deliveryguru.data.api.models.StopListResponse
import com.telvavik.deliveryguru.data.api.models.UndeliveredOrdersResponse
import com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse
import com.telvavik.deliveryguru.data.api.models.events.EventResponse
import com.telvavik.deliveryguru.utils.Irrelevant
import com.telvavik.deliveryguru.utils.Preferences
import data.PairMerger
import io.reactivex.Single
import logging.AppLog
import repository.PairZipper
import repository.RepositoryFunctions
import repository.TripleZipper
import sorting.ListComparator

/** Rx callbacks and Firebase component factories, selected by [variant]. */
class ResponseMapper : L6.c_2<Any?>, ComponentFactory<Any?>, L6.b_2<Any?, Any?, Any?>, L6.e_2<Any?, Any?>,
    L6.d_2<Any?, Any?, Any?, Any?> {

    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
        // Loads the combiner this variant delegates to
        when (variant) {
            24 -> PairZipper
            25 -> PairMerger
            else -> TripleZipper
        }
    }

    /**
     * Sets only the variant and skips the combiner lookup done by the other constructor;
     * SettingsRepository creates variant 0 this way.
     */
    constructor(variant: Int, skipInit: Boolean) {
        this.variant = variant
    }

    /**
     * A value that is not the type its variant expects fails the cast and throws, so each instance
     * must be attached to a stream of matching values.
     */
    override fun accept(value: Any?) {
        when (variant) {
            // The loaded list is not needed
            2 -> Unit
            4 -> Preferences.saveAuthToken((value as AuthTokenResponse).authToken)
            else -> Preferences.saveCards(value as CardsResponse)
        }
    }

    override fun apply(first: Any?, second: Any?): Any? = when (variant) {
        18 -> {
            // The casts check that the pair is an Irrelevant and a Long; both are then dropped.
            first as Irrelevant
            second as Long
            Irrelevant
        }
        24 -> PairZipper(first, second)
        else -> PairMerger(first, second)
    }

    override fun create(container: ComponentContainer): Any? = when (variant) {
        1 -> {
            val libraryVersions = container.setOf(p4.a::class.java)
            var registrar = p4.c_2.c
            // The field is read again inside the lock so that two threads which both saw null do
            // not each create and store an instance.
            if (registrar == null) {
                synchronized(p4.c_2::class.java) {
                    registrar = p4.c_2.c
                    if (registrar == null) {
                        registrar = p4.c_2(0)
                        p4.c_2.c = registrar
                    }
                }
            }
            p4.b_2(libraryVersions, registrar)
        }
        27 -> FirebaseSessionsRegistrar.f(container)
        28 -> FirebaseSessionsRegistrar.e(container)
        else -> FirebaseSessionsRegistrar.d(container)
    }

    /**
     * Ignores variant: every instance combines its three values through TripleZipper.
     */
    override fun e(first: Any?, second: Any?, third: Any?): Any? = TripleZipper.combine(first, second, third)

    override fun apply(value: Any?): Any? = when (variant) {
        // Stores the settings as a side effect and emits Irrelevant, so the caller gets a signal
        // to continue rather than the settings themselves.
        0 -> {
            val settings = value as RegionSettings
            AppLog.d("json = $settings")
            Preferences.regionSettings = settings
            Single.just(Irrelevant)
        }
        5 -> ResultData(value as List<*>, null)
        6 -> LoadFailure(value as Throwable)
        7 -> (value as EventResponse).event
        // True only when at least one undelivered order exists.
        8 -> (value as UndeliveredOrdersResponse).orders.isNotEmpty()
        9 -> RepositoryFunctions.asSingle(value)
        // sortedWith returns a new sorted list and leaves the input as it is; variant 23 does the
        // same with comparator 15.
        10 -> (value as List<*>).sortedWith(ListComparator(14))
        11 -> (value as List<*>).size
        12 -> (value as OrderResponse).order
        13 -> ResultData(value as List<*>, null)
        14 -> {
            value as CardsResponse
            Irrelevant
        }
        15 -> RepositoryFunctions.asSingleChecked(value)
        17 -> (value as PromoCodeResponse).promoCode
        19 -> {
            val restaurants = value as List<*>
            if (restaurants.isNotEmpty()) {
                Single.just(restaurants.first())
            } else {
                // An empty list becomes an UNKNOWN_ERROR failure; for [a, b] the result is
                // Single.just(a).
                Single.error<Any>(ApiException(ErrorType.UNKNOWN_ERROR, emptyList(), 0, null))
            }
        }
        20 -> (value as RestaurantsResponse).restaurants
        21 -> ResultData(value as List<*>, null)
        22 -> (value as ResultData<*>).data
        23 -> (value as List<*>).sortedWith(ListComparator(15))
        else -> {
            // Reached by variant 16 and every other unlisted number, each of which must pass a
            // StopListResponse.
            value as StopListResponse
            Irrelevant
        }
    }
}
