/*
 * Robolectric tests for MultiplexedCallback, whose integer argument selects what it does. Kind 0
 * handles push token results and rethrows errors. Kinds 18, 19 and 21 log errors. Kind 22 reads
 * transport contexts from a SQLite database. Another test checks the "menu opened" analytics event
 * that MenuActivity logs for the selected region. Setup clears the backend's received token and
 * the recorded analytics events, then runs io work on the caller, so each test sees only its own
 * effects.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.Base64
import backend.Backend
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.gms.tasks.Tasks
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MultiplexedCallbackTest {
    @Before
    fun setUp() {
        Backend.start()
        // Cleared so that a test can tell whether a token reached the backend during that test.
        Backend.pushToken = null
        Analytics.events.clear()
        // Sending the token runs synchronously on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun newPushTokenIsLoggedAndSent() {
        AppPreferences.pushToken = "old"
        // The stored token "old" differs from the new result "new". The new token is therefore
        // sent, stored and logged with a "Push Token" parameter.
        MultiplexedCallback(0).onComplete(Tasks.forResult("new"))
        // Work posted to the main looper runs before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("new", Backend.pushToken)
        assertEquals("new", AppPreferences.pushToken)
        assertEquals("push token received", Analytics.events.single().name)
        assertEquals(mapOf("Push Token" to "new"), Analytics.events.single().params)
    }

    @Test
    fun unchangedEmptyOrFailedTokenIsOnlyLogged() {
        AppPreferences.pushToken = "same"
        // A token equal to the stored one, an empty token and a failed task are each neither sent
        // nor logged as an event.
        listOf(Tasks.forResult("same"), Tasks.forResult(""), Tasks.forException<String>(Exception()))
            .forEach { MultiplexedCallback(0).onComplete(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Backend.pushToken)
        assertTrue(Analytics.events.isEmpty())
    }

    @Test
    fun menuScreenLogsMenuOpenedForTheCurrentRegionWithWorkingHoursAsOneOrZero() {
        (RuntimeEnvironment.getApplication() as App).appState.regionRepository.regions.setData(listOf(Region(1, working = true), Region(2)))
        // Region ids 1 and 2 each log one event, with isWorkingHours 1 and 0. Region 3 is not in
        // the list, so it logs only "no region selected".
        for (region in 1L..3L) {
            Preferences.regionId = region
            Robolectric.buildActivity(MenuActivity::class.java).setup()
        }
        assertEquals(listOf("menu opened", "menu opened"), Analytics.events.map { it.name })
        assertEquals(listOf(1, 0), Analytics.events.map { it.params!!["isWorkingHours"] })
        assertTrue(ShadowLog.getLogs().any { "no region selected" in it.msg })
    }

    @Test
    fun errorKindsLogAndOtherKindsRethrowAllButUndeliverable() {
        val error = IllegalStateException()
        // Kinds 18, 19 and 21 accept the error without throwing.
        listOf(18, 19, 21).forEach { MultiplexedCallback(it).accept(error) }
        // Kind 0 swallows an UndeliverableException but rethrows any other error as the same
        // instance.
        MultiplexedCallback(0).accept(UndeliverableException(error))
        assertSame(error, runCatching { MultiplexedCallback(0).accept(error) }.exceptionOrNull())
    }

    @Test
    fun transportContextsThatHaveEventsAreRead() {
        // A null path creates an in-memory database.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        // Context 1 has priority 2 and the Base64 form of "x" as extras. Context 2 has priority 0
        // and no extras. Context 3 has priority 1.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, ?), (2, 'b', 0, NULL), (3, 'c', 1, NULL)",
            arrayOf(Base64.encodeToString("x".toByteArray(), 0)))
        @Suppress("UNCHECKED_CAST")
        val read = { MultiplexedCallback(22).apply(db) as List<TransportContext> }
        // With no events no context is read, so only contexts with at least one event are
        // returned.
        assertTrue(read().isEmpty())
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)")
        // Context 1 has two events but appears once. Context 3 has no events and is absent.
        val contexts = read().sortedBy { it.backendName }
        assertEquals(listOf("a", "b"), contexts.map { it.backendName })
        // Stored priority 2 reads as HIGHEST and 0 reads as DEFAULT.
        assertEquals(listOf(Priority.HIGHEST, Priority.DEFAULT), contexts.map { it.priority })
        // Extras are Base64-decoded back to "x", and a NULL column stays null.
        assertEquals("x", String(contexts[0].extras!!))
        assertNull(contexts[1].extras)
    }
}
