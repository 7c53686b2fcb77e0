package analytics

import com.squareup.moshi.Moshi

/** The app's JSON engine as the app component hands it out (json.JsonEngine). */
interface AnalyticsTracker {
    val moshi: Moshi
}
