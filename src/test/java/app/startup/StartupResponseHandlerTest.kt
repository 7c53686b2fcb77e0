/*
 * Runs StartupInteractor.load against Backend with fixed regions and startup settings. It then
 * checks what ends up in Preferences, the region and feedback repositories, the default locale and
 * the app's resource configuration. Further tests cover a stored region with an unsupported
 * language, a blocked customer and a failed connection. tearDown restores Backend's lists, flags
 * and the default locale, because load changes the locale and tests replace the language list.
 */
package app.startup

import api.NetworkModule
import api.ApiException
import api.ApiService
import api.ErrorType
import backend.Backend
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.NavigationJson
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.utils.Preferences
import interactor.StartupInteractor
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.util.Locale

/** StartupInteractor.load() against the backend stand-in: StartupResponseHandler kind 0, and kind 1 on failure. */
@RunWith(RobolectricTestRunner::class)
class StartupResponseHandlerTest {
    private val locale = Locale.getDefault()
    /**
     * Created lazily, so the service is built on first use inside a test, after setUp has started
     * Backend.
     */
    private val interactor by lazy { StartupInteractor(NetworkModule.apiService()) }

    @Before
    fun setUp() {
        Backend.start()
        // With no stored region, the first id, 7, is selected and left unconfirmed.
        Backend.regions += listOf(JSONObject("""{"id":7}"""), JSONObject("""{"id":8}"""))
        // auth_method call becomes AuthMethodType.CALL, number_of_persons in hidden_fields turns
        // numberOfPersonsVisible off, and sbp_qr_expired_after 600 becomes onlinePaymentMaxTime
        // 600.
        Backend.startupSettings = JSONObject("""{"user_menu":{"items":[{"title":"Menu"}]},"single_restaurant":true,
            "value_added_tax_message":"VAT","feedback_reasons":[{"id":3,"name":"Late"}],"auth_method":"call",
            "hidden_fields":["number_of_persons"],"sbp_qr_expired_after":600}""")
    }

    @After
    fun tearDown() {
        Backend.regions.clear()
        Backend.languages.run { clear(); addAll(listOf("en", "ru")) }
        Backend.startupSettings = JSONObject()
        Backend.customerBlocked = false
        Locale.setDefault(locale)
    }

    @Test
    fun loadStoresTheStartupData() {
        // ru is among Backend's languages, so it is kept and also applied to the default locale
        // and to the app's resources.
        Preferences.language = "ru"
        val updates = interactor.regionRepository.regionUpdates.subject.test()
        interactor.load().blockingGet()
        assertEquals("Menu", Preferences.navigationMenu!!.items[0].title)
        assertTrue(Preferences.singleRestaurant)
        assertEquals("VAT", Preferences.vatMessage)
        assertEquals(listOf(7L, 8L), interactor.regionRepository.regions.value!!.map { it.id })
        // One load emits exactly one region update.
        updates.assertValueCount(1)
        assertEquals("Late", interactor.feedbackRepository.reasons.value!![0].name)
        assertEquals(7L, Preferences.regionId)
        assertFalse(Preferences.regionConfirmed)
        assertEquals(AuthMethodType.CALL, Preferences.authMethodType)
        assertEquals("ru", Preferences.language)
        assertEquals("ru", Locale.getDefault().language)
        assertEquals("ru", App.instance.resources.configuration.locales[0].language)
        assertFalse(Preferences.numberOfPersonsVisible)
        assertEquals(600, Preferences.onlinePaymentMaxTime)
    }

    @Test
    fun storedRegionIsKeptAndUnsupportedLanguageFallsBackToEn() {
        // A stored, confirmed region that is in the list is kept instead of being replaced by the
        // first one.
        Preferences.regionId = 8
        Preferences.regionConfirmed = true
        // With only de offered, the stored language falls back to en.
        Backend.languages.run { clear(); add("de") }
        interactor.load().blockingGet()
        assertEquals(8L, Preferences.regionId)
        assertTrue(Preferences.regionConfirmed)
        assertEquals("en", Preferences.language)
    }

    @Test
    fun blockedCustomerFailsAfterTheDataIsStoredDespiteTheCachedMenu() {
        Backend.customerBlocked = true
        // The blocked error arrives after the settings and menu are stored; a stored menu does not
        // turn it into success.
        val error = interactor.load().test().await().errors().single() as ApiException
        assertEquals(ErrorType.CUSTOMER_BLOCKED, error.type)
        assertEquals("VAT", Preferences.vatMessage)
        assertNotNull(Preferences.navigationMenu)
    }

    @Test
    fun failedLoadStartsOfflineOnlyWithACachedMenu() {
        // Port 1 on the loopback address refuses the connection, so the first load fails with
        // ConnectException; once a menu is stored, the same failing load completes.
        val offline = StartupInteractor(NetworkModule.createService(OkHttpClient.Builder(), ApiService::class.java, "http://127.0.0.1:1/") as ApiService)
        offline.load().test().await().assertError(ConnectException::class.java)
        Preferences.navigationMenu = NavigationJson()
        offline.load().test().await().assertComplete()
    }
}
