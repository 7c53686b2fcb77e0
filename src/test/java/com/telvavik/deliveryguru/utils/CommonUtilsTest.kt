/*
 * Checks the helpers in CommonUtils against the Robolectric application: cache clearing,
 * server-time offset, signed number and colour checks, permissions, modifier pricing, dialer and
 * file helpers, and sending the push token to the in-process Backend. The tests share the
 * application's cache and files folders, its granted permissions and AppPreferences. The
 * push-token step runs off the test thread and is polled until its result is saved. The last test
 * checks that a missing dialer or an unwritable target is reported through the error log rather
 * than thrown.
 */
package com.telvavik.deliveryguru.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.graphics.Color
import android.os.Looper
import app.cart.data.CartModifier
import backend.Backend
import com.telvavik.deliveryguru.App
import menu.MenuItem
import menu.MenuItem.Modifier
import menu.MenuItem.ModifierGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun everyUtilityDoesItsJob() {
        val images = File(app.cacheDir, "images").apply { mkdirs() }
        File(images, "a.jpg").writeText("x")
        File(app.cacheDir, "keep.txt").writeText("x")
        // Only files inside cacheDir/images are removed: the folder itself and files beside it
        // stay, and a folder that does not exist causes no error.
        CommonUtils.clearCacheFiles("images")
        CommonUtils.clearCacheFiles("missing")
        assertEquals(0, images.list()!!.size)
        assertTrue(File(app.cacheDir, "keep.txt").exists())

        // Server time ahead of local time by 500 ms is added to the current time, so the result is
        // at least 500 ms ahead; the upper bound allows for time passing during the call.
        AppPreferences.syncLocalTime = 1000
        AppPreferences.syncServerTime = 1500
        val before = System.currentTimeMillis()
        val ahead = CommonUtils.getServerTimeMillis() - before
        assertTrue(ahead in 500..500 + System.currentTimeMillis() - before)
        // The returned time's zone has an offset of 3600 s, read here in milliseconds.
        assertEquals(3_600_000, CommonUtils.getTimeAfterSeconds(3600).zone.getOffset(0L))

        // The sign and the number are separated by a space.
        assertEquals("+ 1.5", CommonUtils.formatSignedValue(1.5f))
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        assertTrue(CommonUtils.isPermissionGranted(ACCESS_FINE_LOCATION))
        // Fine location alone is not enough; both fine and coarse have to be granted.
        assertFalse(CommonUtils.hasLocationPermissions())
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION)
        assertTrue(CommonUtils.hasLocationPermissions())
        assertTrue(CommonUtils.isColorLight(Color.WHITE))
        // 300 + 2 × 40 = 380, since no master modifier was chosen.
        assertEquals(BigDecimal(380), CommonUtils.computeModifiersTotal(pizza, listOf(CartModifier(11, 2))))

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        CommonUtils.openDialer(activity, "+100")
        // The number becomes a tel: URI in the started intent.
        assertEquals("tel:+100", shadowOf(activity).nextStartedActivity.dataString)
        val copy = File(app.filesDir, "copy.txt")
        CommonUtils.copyStreamToFile(copy, "data".byteInputStream())
        assertEquals("data", copy.readText())
        assertEquals(1.5 to 2.5, CommonUtils.createLocation(1.5, 2.5).run { latitude to longitude })

        Backend.start()
        AppPreferences.pushToken = null
        CommonUtils.sendPushToken("token-1")
        // sendPushToken finishes asynchronously; this polls for up to 500 rounds of 10 ms, running
        // main looper tasks each time, until the token is saved.
        for (i in 1..500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AppPreferences.pushToken != null) break
            Thread.sleep(10)
        }
        assertEquals("token-1", Backend.pushToken)
        assertEquals("token-1", AppPreferences.pushToken)
    }

    private val pizza = MenuItem(1, BigDecimal(300), modifierGroups = listOf(ModifierGroup(listOf(
        Modifier(11, "Cheese", false, BigDecimal(40)), Modifier(12, "Large", true, BigDecimal(350)), Modifier(13, "XL", true, BigDecimal(400))))))

    @Test
    fun theFirstMasterReplacesThePriceWhereverItStandsAndExtrasAddOn() {
        // Large (350) replaces the 300 base and Cheese adds 2 × 40 = 80, giving 430; XL, the
        // second master, is not priced.
        assertEquals(BigDecimal(430), CommonUtils.computeModifiersTotal(pizza, listOf(CartModifier(11, 2), CartModifier(12), CartModifier(13))))
        assertEquals(BigDecimal(300), CommonUtils.computeModifiersTotal(pizza, emptyList()))
        // A modifier the item no longer holds is skipped, as its description drops it.
        assertEquals(BigDecimal(390), CommonUtils.computeModifiersTotal(pizza, listOf(CartModifier(99), CartModifier(12), CartModifier(11))))
    }

    @Test
    fun signedValuesAndLightnessAtTheirEdges() {
        // Zero gets "+", negatives get "-", and 2.349 is rounded to two decimals.
        assertEquals(listOf("+ 0", "- 1.5", "+ 2.35"), listOf(0f, -1.5f, 2.349f).map(CommonUtils::formatSignedValue))
        // Grey 166 is light and grey 165 is not; yellow and black are not light, and pale pink is.
        assertEquals(listOf(true, false, false, false, true), listOf(Color.rgb(166, 166, 166), Color.rgb(165, 165, 165),
            Color.YELLOW, Color.BLACK, Color.rgb(255, 200, 200)).map(CommonUtils::isColorLight))
    }

    @Test
    fun aMissingDialerOrUnwritableTargetIsLoggedNotThrown() {
        // With activity checks on, starting an activity that nothing resolves fails; opening the
        // dialer and copying onto a folder each log one entry under "ErrorLogger".
        shadowOf(app).checkActivities(true)
        CommonUtils.openDialer(Robolectric.buildActivity(Activity::class.java).get(), "+100")
        CommonUtils.copyStreamToFile(app.filesDir, "data".byteInputStream())
        assertEquals(2, ShadowLog.getLogsForTag("ErrorLogger").size)
    }
}
