package analytics

import com.squareup.moshi.Moshi

/** The app's JSON engine as the app component hands it out (e5.I_2). */
interface AnalyticsTracker {
    val moshi: Moshi
}
