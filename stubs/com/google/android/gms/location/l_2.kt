// Stand-in for Play services' LocationRequest.Builder, minified as l_2: builds through the served builder.
package com.google.android.gms.location

import android.os.WorkSource

class l_2(private val priority: Int, private val intervalMillis: Long) {
    /** Minimum update interval; -1 follows the interval. */
    var c = -1L
    /** Duration in ms. */
    var e = Long.MAX_VALUE
    /** Wait for an accurate location. */
    var h = false
    /** Throttle behavior. */
    var k = 0
    /** Bypass. */
    var l = false
    /** Work source. */
    var m: WorkSource? = null
    private var granularity = Granularity.GRANULARITY_PERMISSION_LEVEL
    private var maxUpdateAgeMillis = -1L

    fun b(granularity: Int) = apply { this.granularity = granularity }

    fun c(maxUpdateAgeMillis: Long) = apply { this.maxUpdateAgeMillis = maxUpdateAgeMillis }

    fun a(): LocationRequest = LocationRequest.Builder(priority, intervalMillis).setMinUpdateIntervalMillis(c).setDurationMillis(e)
        .setGranularity(granularity).setMaxUpdateAgeMillis(maxUpdateAgeMillis).setWaitForAccurateLocation(h)
        .zza(k).zzb(l).zzc(m).build()
}
