// Stand-in for Moshi (minified e5.I_2): builds com.squareup.moshi.Moshi from the builder's factories and adapter objects in order.
package e5

import analytics.AnalyticsTracker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class I_2(builder: O3.o_2) : AnalyticsTracker {
    override val moshi: Moshi = Moshi.Builder().apply {
        for (item in builder.a) if (item is JsonAdapter.Factory) add(item) else add(item)
    }.build()
}
