package json

import analytics.AnalyticsTracker
import com.squareup.moshi.Moshi

/** The app's JSON engine: the Moshi built with the app's factories and adapters. */
class JsonEngine(override val moshi: Moshi) : AnalyticsTracker
