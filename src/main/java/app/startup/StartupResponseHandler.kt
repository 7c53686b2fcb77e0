/*
 * Turns the outcome of the startup call into a Single of Irrelevant or an error Single. With kind
 * 0 it writes the startup response into Preferences and into the interactor's region, feedback and
 * locale holders, then fails only for a blocked client. With any other kind it logs the failure
 * and lets startup go on when a cached navigation menu exists, unless the customer is blocked.
 */
package app.startup

import api.ApiException
import api.ErrorType
import com.telvavik.deliveryguru.data.api.models.StartupResponse
import com.telvavik.deliveryguru.entity.ClientStatus
import com.telvavik.deliveryguru.utils.Irrelevant
import com.telvavik.deliveryguru.utils.Preferences
import interactor.StartupInteractor
import io.reactivex.Single
import logging.AppLog
import java.util.Locale

/** Applies the startup response ([kind] 0) or handles a startup error (any other [kind]). */
class StartupResponseHandler(
    val interactor: StartupInteractor,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val response = value as StartupResponse
                Preferences.navigationMenu = response.navigationMenu
                Preferences.singleRestaurant = response.isSingleRestaurant
                Preferences.vatMessage = response.vatMessage
                val regions = response.regions
                val regionRepository = interactor.regionRepository
                regionRepository.regions.setData(regions)
                regionRepository.regionUpdates.onNext(Irrelevant)
                val feedbackReasons = response.feedbackReasons
                interactor.feedbackRepository.reasons.setData(feedbackReasons)
                // The server's default region is selected only when no REGION_ID is stored yet,
                // and that selection is marked unconfirmed.
                if (!Preferences.preferences.contains("REGION_ID")) {
                    regionRepository.selectRegion(response.defaultRegionId)
                    Preferences.regionConfirmed = false
                }
                Preferences.authMethodType = response.authMethodType
                // For example, a response language missing from supportedLanguages stores "en".
                Preferences.language = if (Preferences.supportedLanguages.contains(response.language)) response.language else "en"
                Locale.setDefault(Preferences.currentLocale())
                val locale = Preferences.currentLocale()
                interactor.localeManager.applyLocale(locale)
                Preferences.numberOfPersonsVisible = !response.hiddenFields.contains("number_of_persons")
                Preferences.onlinePaymentMaxTime = response.onlinePaymentMaxTime
                // All preferences above are written before this check, so a blocked client's
                // settings are still saved.
                return if (response.status == ClientStatus.BLOCKED) {
                    Single.error<Any>(ApiException(ErrorType.CUSTOMER_BLOCKED, emptyList(), 0, null))
                } else {
                    Single.just(Irrelevant)
                }
            }
            else -> {
                val e = value as Throwable
                AppLog.e(e)
                // A blocked customer fails even when a cached menu exists.
                if (e is ApiException && e.type == ErrorType.CUSTOMER_BLOCKED) {
                    return Single.error<Any>(e)
                }
                // A cached navigation menu lets the app start offline
                return if (Preferences.navigationMenu != null) Single.just(Irrelevant) else Single.error<Any>(e)
            }
        }
    }
}
