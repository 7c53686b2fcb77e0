/*
 * Boots the real application under Robolectric and follows its start. It checks the App and
 * AppComponent wiring, the launcher activity from the manifest, the screen it routes to once
 * startup data has loaded, and the push token reaching Backend. A second launch checks that an
 * unchanged token is not reported again. waitFor polls the main looper until a value appears, and
 * show prints a screen's visible texts and saves a PNG of it.
 */
package com.telvavik.deliveryguru

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppComponent
import app.di.AppState
import backend.Backend
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start (README's start command): App -> AppComponent -> AppState, the launcher activity, then the startup data and the start routing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun appStartsOnTheMainScreenThenLoadsTheStartupDataAndRoutes() {
        Backend.start()
        // Two regions; the first, id 1, is expected to become Preferences.regionId.
        Backend.regions += listOf(JSONObject().put("id", 1).put("phone", "+15550100"), JSONObject().put("id", 2))
        // Starts empty so the final comparison shows the app sent its token.
        Backend.pushToken = null
        // Cleared so the count at the end covers only this test's launches.
        Analytics.events.clear()
        try {
            val app = RuntimeEnvironment.getApplication() as App
            assertSame(app, App.instance)
            val component = app.getComponent() as AppComponent
            assertTrue(app.appState is AppState)
            // The app state is the same object the component hands out as locationSource.
            assertSame(app.appState, component.locationSource.get())

            // The launcher is looked up from the manifest rather than named, then expected to be
            // main.MainActivity.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, intent).setup().get()
            assertEquals("main.MainActivity", activity.javaClass.name)
            show(activity)

            // The start: the push token, the startup data and the menu, then the routing's screen.
            val routed = waitFor { shadowOf(activity).nextStartedActivity }
            val regions = app.appState.regionRepository.regions.value!!.map { it.id }
            println("Startup data from the backend stand-in: regions $regions, region ${Preferences.regionId} selected")
            assertEquals(listOf(1L, 2L) to 1L, regions to Preferences.regionId)
            assertEquals(RestaurantsActivity::class.java.name, routed.component!!.className)
            @Suppress("UNCHECKED_CAST")
            show(Robolectric.buildActivity(Class.forName(routed.component!!.className) as Class<Activity>, routed).setup().get())
            // The token saved in AppPreferences must equal the one Backend received.
            assertEquals(waitFor { AppPreferences.pushToken }, Backend.pushToken)

            // A second launch sends the unchanged token no more.
            val again = shadowOf(Robolectric.buildActivity(launcher, intent).setup().get())
            // The second launch routes again, yet the event count stays at one.
            waitFor { again.nextStartedActivity }
            assertEquals(1, Analytics.events.count { it.name == "push token received" })
        } finally {
            // Regions are cleared even if an assertion fails, so later tests start without them.
            Backend.regions.clear()
        }
    }

    /**
     * Runs up to 200 rounds of idling the main looper, reading value and sleeping 50 ms, about ten
     * seconds in all, before failing; the first non-null value is returned.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the start did not finish")
    }

    /** Prints what the screen shows and saves a screenshot of it. */
    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        println("${activity.javaClass.simpleName} shows:")
        texts.forEach { println("  $it") }
        assertTrue(texts.isNotEmpty())

        // coerceAtLeast(1) avoids a zero size, which createBitmap rejects, when the decor view has
        // not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory and is overwritten by every call, so the
        // last screen shown wins.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // Hidden views and their whole subtrees are skipped; non-blank TextView texts are
        // collected depth first.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
