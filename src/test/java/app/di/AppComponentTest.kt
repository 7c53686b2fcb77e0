/*
 * Checks the AppComponent the App builds: each Provider field yields an instance of its listed
 * class and the same instance on every call, objects sharing a dependency get the same one, and
 * the factory methods, database, HTTP client and an injected activity use them. Further tests
 * build activity bindings through TaggedValue and swap AppDatabase_Impl's schema methods with a
 * Robolectric shadow to make the database builder fail.
 */
package app.di

import android.app.Activity
import api.ApiService
import api.AuthService
import app.cart.CartViewModel
import app.parcel.TaggedValue
import backend.Backend
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.GeoPoint
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.AppDatabase_Impl
import com.telvavik.deliveryguru.data.database.LocalDao
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.utils.CommonUtils
import com.telvavik.deliveryguru.utils.ContextUtils
import loader.DataLoader
import manager.DataManager
import navigation.Coordinator
import navigation.Launcher
import navigation.Router
import host.ActivityHelper
import json.JsonEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import repository.*
import settings.SettingsStore
import storage.Converters
import widget.WidgetFactory

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val c = app.getComponent() as AppComponent

    @Test
    fun everyBindingYieldsItsObjectBuiltFromTheOthersOnce() {
        Backend.start()
        // The pairs, not the field names, say what each provider yields; locationSource, for one,
        // gives an AppState.
        listOf(
            c.locationSource to AppState::class, c.eventRepository to AuthRepository::class,
            c.userDataStore to ContextUtils::class, c.networkClient to AuthService::class,
            c.deviceRepository to ApiService::class, c.syncScheduler to ApiRepository::class,
            c.preferences to DataManager::class, c.appService to CommonUtils::class,
            c.sessionManager to DataLoader::class, c.deviceSettings to DeferredRepository::class,
            c.analyticsTracker to JsonEngine::class, c.database to AppDatabase_Impl::class,
            c.settingsStore to SettingsStore::class, c.notifier to DataRepository::class,
            c.alarmManager to LocalDao::class, c.geoFence to RemoteRepository::class,
            c.dataProvider to CompositeRepository::class, c.mapLoader to SessionRepository::class,
            c.deliveryRepository to PreferenceRepository::class, c.routeRepository to ResourceRepository::class,
            c.ticketService to NetworkRepository::class, c.photoCache to CachedRepository::class,
            c.networkMonitor to StorageRepository::class
        ).forEach { (provider, type) ->
            val value = provider.get()
            assertTrue("$value is ${type.simpleName}", type.isInstance(value))
            // A second get returning the identical object shows the binding is built once and
            // cached.
            assertSame(value, provider.get())
        }
        val manager = c.preferences.get() as DataManager
        assertSame(c.database.get(), manager.database)
        assertSame(c.eventRepository.get(), manager.auth)
        assertSame(manager, (c.notifier.get() as DataRepository).manager.get())
        assertSame(c.sessionManager.get(), (c.deviceSettings.get() as DeferredRepository).loader.get())
        assertSame(c.locationSource.get(), (c.mapLoader.get() as SessionRepository).appState)

        assertSame(c.eventRepository.get(), c.getEventRepository())
        assertSame(c.deliveryRepository.get(), c.getDeliveryRepository())
        assertSame(c.analyticsTracker.get(), c.getAnalytics())
        // createRepository is static and takes the component, yet its result must share the
        // component's cached settings objects.
        val sync = AppComponent.createRepository(c)
        assertSame(c.deviceSettings.get(), sync.settings)
        assertSame(c.settingsStore.get(), sync.settingsStore)
        val store = c.createSyncHelper()
        assertSame(c.userDataStore.get(), store.userDataStore)
        // createSyncHelper builds a new store on each call, though the store's user data store is
        // the shared one.
        assertNotSame(store, c.createSyncHelper())
        assertSame(c.routeRepository.get(), c.createRouteService().routeRepository)

        // Key 10: the app's adapters come before the reflective one (GeoPoint is read from an array).
        assertEquals(2.5, c.getAnalytics().moshi.adapter(GeoPoint::class.java).fromJson("[1.5,2.5]")!!.longitude, 0.0)
        // Key 3: the sign-in service talks to the backend stand-in through RequestInterceptor.
        val answer = (c.networkClient.get() as AuthService).checkCode(mapOf("phone" to "70000000000", "code" to "x")).execute()
        // The backend rejects this code with 422; the test only cares which request was sent.
        assertEquals(422, answer.code())
        // Host and port come from the request actually sent, so this checks the client's base URL.
        assertEquals("127.0.0.1:18080", answer.raw().request.url.let { "${it.host}:${it.port}" })
        // The header is on the sent request, so something in the client's chain added it.
        assertEquals("1.0.7", answer.raw().request.header("X-App-Version"))

        // setup() drives the activity through create, start and resume, so its injection has run
        // before the checks.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        assertSame(c.eventRepository.get(), auth.presenter.authRepository)
        assertSame(auth, auth.presenter.view)
    }

    @Test
    fun theDatabaseOpensDataDbAndKeepsCartRows() {
        val db = c.database.get() as AppDatabase
        // The database's converter map, keyed by class, holds the Converters instance handed to
        // it.
        assertTrue(db.j[Converters::class.java] is Converters)
        assertTrue(db.h().writableDatabase.isWriteAheadLoggingEnabled)
        db.h().writableDatabase.execSQL("INSERT INTO cart (itemId, modifiers, count) VALUES (?, ?, ?)", arrayOf(5, "[]", 2))
        assertTrue(app.getDatabasePath("data.db").exists())
        // A second AppComponent over the same dependencies builds its own AppDatabase through
        // TaggedValue 11, 10; reading the row back shows it opens the same file.
        val reopened = TaggedValue(AppComponent(c.dependencies), 11, 10).get() as AppDatabase
        reopened.h().readableDatabase.rawQuery("SELECT itemId, count FROM cart", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(5 to 2, it.getInt(0) to it.getInt(1))
        }
    }

    @Test
    fun activityBindingsAreBuiltOverTheActivityComponent() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val ac = ActivityComponent(c, FragmentComponent(c), ActivityModule(activity))
        assertTrue(TaggedValue(ac, 3, 9).get() is WidgetFactory)
        assertSame(activity, (TaggedValue(ac, 1, 9).get() as Launcher).activity)
        assertSame(activity, (TaggedValue(ac, 2, 9).get() as ActivityHelper).activity)
        val coordinator = TaggedValue(ac, 4, 9).get() as Coordinator
        assertSame(ac.activityRouterProvider.get(), coordinator.router)
        assertSame(ac.activityHelperProvider.get(), coordinator.helper)
        assertSame(activity, (ac.activityRouterProvider.get() as Router).activity)
        val fragment = FragmentComponent(c)
        assertSame(fragment.provider.get(), fragment.provider.get())
        // A FragmentComponent caches its provider's value, but each new FragmentComponent has its
        // own.
        assertNotSame(fragment.provider.get(), FragmentComponent(c).provider.get())

        // Ids with no binding throw AssertionError instead of returning null.
        assertThrows(AssertionError::class.java) { TaggedValue(ac, 5, 9).get() }
        assertThrows(AssertionError::class.java) { TaggedValue(c, 23, 10).get() }
    }

    /**
     * The shadow can replace i() and j() only because the database package is instrumented, and
     * only for this test.
     */
    @Test
    @Config(instrumentedPackages = ["com.telvavik.deliveryguru.data.database"], shadows = [Schema::class])
    fun aMissingSpecOrConverterFailsWithItsMessage() {
        // Each call builds the database anew through 11, 10 and returns the message of the
        // IllegalArgumentException it must throw.
        fun failure() = assertThrows(IllegalArgumentException::class.java) { TaggedValue(c, 11, 10).get() }.message!!
        Schema.specs = setOf(Runnable::class.java)
        // A spec class listed as required but not supplied fails with its name in the message.
        assertEquals("A required auto migration spec (java.lang.Runnable) is missing in the database configuration.", failure())
        Schema.specs = emptySet()
        // CartRepository is declared to need a String converter, which is not among those
        // supplied.
        Schema.converters = mapOf(CartViewModel.CartRepository::class.java to listOf(String::class.java))
        assertEquals("A required type converter (class java.lang.String) for app.cart.CartViewModel.CartRepository" +
            " is missing in the database configuration.", failure())
        Schema.converters = emptyMap()
        // With no converters declared, the supplied Converters instance is unexpected; the message
        // ends in its default toString hash, so only the prefix is checked.
        assertTrue(failure().startsWith("Unexpected type converter storage.Converters@"))
    }

    @Implements(AppDatabase_Impl::class)
    class Schema {
        @Implementation fun i() = specs
        @Implementation fun j() = converters

        companion object {
            /**
             * Static and shared across tests; the test that sets them puts each back to empty
             * before moving on.
             */
            var specs: Set<Class<*>> = emptySet()
            var converters: Map<Class<*>, List<Class<*>>> = emptyMap()
        }
    }
}
