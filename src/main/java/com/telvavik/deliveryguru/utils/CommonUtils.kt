/*
 * Collects stateless helpers for cache cleanup, server-adjusted time, formatting, permission and
 * colour checks, menu price totals, dialing, stream copying and push token registration. Most
 * helpers read App.instance or AppPreferences directly, so the application must be initialised
 * before they are called. File, intent and network failures are logged through ErrorLogger rather
 * than thrown.
 */
package com.telvavik.deliveryguru.utils

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.util.Log

import androidx.core.content.ContextCompat
import api.NetworkModule

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.PushTokenJson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import logging.ErrorLogger

import menu.MenuItem
import menu.SelectedModifier

import okio.buffer
import okio.sink
import okio.source

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CommonUtils {
    /**
     * Deletes only the direct entries of cacheDir/subDir. A missing directory or a null listing
     * does nothing, and File.delete leaves non-empty subdirectories in place.
     */
    fun clearCacheFiles(subDir: String) {
        val dir = File(String.format("%s/%s", App.instance.cacheDir, subDir))
        if (dir.exists()) {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    try {
                        file.delete()
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }
    /**
     * Shifts the device clock by the offset saved at the last sync. For example, local 1000 and
     * server 1500 at sync time give now plus 500.
     */
    fun getServerTimeMillis() = System.currentTimeMillis() -
            AppPreferences.syncLocalTime +
            AppPreferences.syncServerTime

    /**
     * Keeps the server-adjusted instant and only changes its zone to a fixed offset of the given
     * seconds. For example, 3600 gives UTC+01:00.
     */
    fun getTimeAfterSeconds(seconds: Long): DateTime = DateTime(getServerTimeMillis(), DateTimeZone.UTC)
        .withZone(DateTimeZone.forOffsetMillis(TimeUnit.SECONDS.toMillis(seconds).toInt()))

    /**
     * Formats the absolute value and puts the sign in the pattern prefix. For example, -3.456f
     * gives "- 3.46" and 0 gives "+ 0".
     */
    fun formatSignedValue(value: Float): String = (if (value >= 0) DecimalFormat("+ #.##") else DecimalFormat("- #.##"))
        .format(abs(value))

    /**
     * Returns true only when both fine and coarse location are granted.
     */
    fun hasLocationPermissions() = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(App.instance, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Converts the colour to HSL and calls it light when lightness is above 0.65. For example,
     * yellow (255,255,0) has lightness 0.5 and counts as dark, while white has 1.0 and counts as
     * light. Alpha is ignored.
     */
    fun isColorLight(color: Int): Boolean {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        val redFraction = red / 255f
        val greenFraction = green / 255f
        val blueFraction = blue / 255f

        val maxValue = max(redFraction, max(greenFraction, blueFraction))
        val minValue = min(redFraction, min(greenFraction, blueFraction))
        val delta = maxValue - minValue

        val hue: Float = when {
            delta == 0f -> 0f
            maxValue == redFraction -> ((greenFraction - blueFraction) / delta) % 6
            maxValue == greenFraction -> ((blueFraction - redFraction) / delta) + 2
            else -> ((redFraction - greenFraction) / delta) + 4
        }.let {
            (it * 60) % 360f
        }.let {
            if (it < 0) it + 360 else it
        }

        val lightness = (maxValue + minValue) / 2f
        val saturation = if (delta == 0f) 0f else delta / (1 - abs(2 * lightness - 1))

        val hsl = floatArrayOf(
            hue.coerceAtLeast(0f).coerceAtMost(360f),
            saturation.coerceAtLeast(0f).coerceAtMost(1f),
            lightness.coerceAtLeast(0f).coerceAtMost(1f)
        )

        return hsl[2] > 0.65f
    }

    /**
     * Starts from the item price and replaces it with the price of the first master modifier
     * found. It then adds each non-master price times its amount. For example, item 10, master 12
     * and an extra at 2 with amount 3 give 12 + 6 = 18.
     */
    fun computeModifiersTotal(menuItem: MenuItem, modifiers: List<SelectedModifier>): BigDecimal {
        var total = menuItem.price

        for (modifier in modifiers) {
            val mod = menuItem.findModifierById(modifier.modifierId)
            Log.d("Null mod", ""+modifier.modifierId)
            // A modifier the menu item no longer holds is skipped, as describeModifiers drops it.
            if (mod == null) Log.d("Null mod", ""+modifier.modifierId)
            else if (mod.master) {
                total = mod.price
                break
            }
        }

        for (modifier in modifiers) {

            val mod = menuItem.findModifierById(modifier.modifierId) ?: continue
            if (!mod.master)
                total = total.add(mod.price.multiply(BigDecimal.valueOf(modifier.amount.toLong())))
        }
        return total
    }

    /**
     * Only opens the dialer with the number filled in and does not place the call. A device
     * without a dialer activity logs the error instead of crashing.
     */
    fun openDialer(context: Context, phoneNumber: String) {
        //określamy intencję
        val phoneIntent = Intent(Intent.ACTION_DIAL)
        //dodajemy dane
        phoneIntent.data = Uri.parse("tel:$phoneNumber")
        //odpalamy intencję, otworzy się okno telefonu
        try {
            context.startActivity(phoneIntent)
        } catch (ex: ActivityNotFoundException) {
            ErrorLogger.log(ex)
        }
    }

    /**
     * The use blocks close both sink and source even on failure. Any error is logged, so a partly
     * written target file can remain.
     */
    fun copyStreamToFile(target: File, inputStream: InputStream) {
        try {
            target.sink().buffer().use { sink ->
                inputStream.source().use { source -> sink.writeAll(source) }
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Builds a Location with an empty provider name that holds only the given coordinates.
     */
    fun createLocation(latitude: Double, longitude: Double) = Location("").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Exceptions:
     * java.lang.NullPointerException: Actually not, but can't pass out an exception otherwise...
     */
    fun sendPushToken(token: String) {
        // Stores the token in AppPreferences only after the server accepts it, on the main thread.
        // A failed request is logged and leaves the stored token unchanged. The subscription is
        // not kept, so it cannot be cancelled.
        val body = PushTokenJson(token)
        NetworkModule.apiService().registerPushToken(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ AppPreferences.pushToken = token }, { ErrorLogger.log(it) })
    }

}
