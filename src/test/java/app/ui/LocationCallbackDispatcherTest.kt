/*
 * Checks LocationCallbackDispatcher, which forwards each LocationCallbacks call to every listener
 * and records it as an action in tracker. With two listeners, all seven actions end in call order;
 * with none, all seven stay active and none ends.
 */
package app.ui

import actions.ErrorAction
import actions.LocationAction
import android.location.Location
import device.DeviceResult
import host.ResultAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import view.SignalAction
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LocationCallbackDispatcherTest {
    private val location = Location("gps")
    private val error = RuntimeException("lost")
    private val result = DeviceResult()

    private fun LocationCallbacks.callAll() {
        onLocationChanged(location)
        onFailure(error)
        onResult(result)
        onReady()
        onError(error)
        onStopped()
        onDestroyed()
    }

    @Test
    fun eachCallbackIsTrackedAndReachesEverySubscriber() {
        val dispatcher = LocationCallbackDispatcher()
        val calls = List(2) { mutableListOf<String>() }
        for (log in calls) {
            // Each listener is a dynamic proxy that logs method names and returns null; equals
            // answers by identity so the two proxies stay distinct.
            dispatcher.listeners += Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationCallbacks::class.java)) { proxy, method, args ->
                if (method.name == "equals") return@newProxyInstance proxy === args[0]
                log += method.name
                null
            }
        }
        dispatcher.callAll()
        val names = listOf("onLocationChanged", "onFailure", "onResult", "onReady", "onError", "onStopped", "onDestroyed")
        assertEquals(listOf(names, names), calls)
        // Ended actions follow the order of callAll, each carrying the argument it was called
        // with.
        assertEquals(
            listOf(
                LocationAction(9, location), ErrorAction(16, error), ResultAction(result, 2), SignalAction(21),
                ErrorAction(17, error), SignalAction(22), SignalAction(23)
            ),
            dispatcher.tracker.ended
        )
        // Nothing stays active once every listener has been reached.
        assertTrue(dispatcher.tracker.active.isEmpty())
    }

    @Test
    fun withoutSubscribersActionsBeginButNeverEnd() {
        val dispatcher = LocationCallbackDispatcher()
        dispatcher.callAll()
        assertTrue(dispatcher.tracker.ended.isEmpty())
        assertEquals(7, dispatcher.tracker.active.size)
    }
}
