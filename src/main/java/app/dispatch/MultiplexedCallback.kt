/*
 * Implements many unrelated callback interfaces in one class, with the integer kind, fixed at
 * construction, deciding which branch each method takes. Each interface method switches on kind
 * and forwards its argument to a helper, logs it, or transforms it into a result. Several methods
 * ignore kind entirely, so for those calls every instance behaves the same. No state is shared
 * between methods beyond kind, and no call order is required.
 */
package app.dispatch

import Q2.d_2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import androidx.activity.result.ActivityResultCallback

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.EventsServiceError
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.FlushOperationResultCallback
import com.mapbox.common.TelemetryUtilsResponseCallback
import com.mapbox.common.location.AndroidLiveTrackingClient
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.maps.MapProvider
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.CommonUtils
import com.telvavik.deliveryguru.utils.Signal
import io.reactivex.Observable
import io.reactivex.exceptions.UndeliverableException
import timber.log.Timber

/**
 * Single class behind many callbacks; [kind] selects which body runs.
 */
class MultiplexedCallback :
    ComponentFactory<Any?>,
    ActivityResultCallback<Any?>,
    L6.b_2<Any?, Any?, Any?>,
    L6.e_2<Any?, Any?>,
    Expected.Transformer<LocationError, Any?>,
    LocationClientStartStopCallback,
    GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion,
    Expected.Action<Any>,
    FlushOperationResultCallback,
    EventsServiceResponseCallback,
    TelemetryUtilsResponseCallback,
    L6.c_2<Any?>,
    L6.a,
    OnCompleteListener<String>,
    d_2<Any?, Any?> {

    /**
     * Selector read by the when blocks below; it is set once in a constructor and never changes,
     * and JvmField exposes it as a plain field to Java callers.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The flag is not read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    private fun noOp() {}

    override fun onActivityResult(result: Any?) {
        // The cast throws ClassCastException for any non-Boolean result, including null; otherwise
        // nothing happens.
        result as Boolean
    }

    override fun accept(value: Any?) {
        when (kind) {
            17 -> {
                // For example, a region whose restaurantsWorking() returns true logs
                // isWorkingHours as 1, and false logs 0; a non-Region value fails the cast.
                val isWorking: Int = if ((value as Region).restaurantsWorking()) 1 else 0
                Analytics.logEvent("menu opened", mapOf("isWorkingHours" to isWorking))
            }
            18 -> Timber.e(value as Throwable)
            19 -> Timber.e(value as Throwable, "Error")
            21 -> Timber.e(value as Throwable, "Error sending firebase push token")
            else -> {
                val app = App.instance
                val error = value as Throwable
                // Only this exception type is logged; anything else is rethrown.
                if (error !is UndeliverableException) {
                    throw error
                }
                Timber.e(error)
            }
        }
    }

    override fun apply(first: Any?, second: Any?): Any? {
        return when (kind) {
            // The casts only check the argument types and throw on a mismatch; the Signal result
            // does not depend on either value.
            3 -> {
                first as List<*>
                second as Boolean
                Signal
            }
            else -> Pair(first, second)
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            // Kinds 0 and 1 pick the two transport factories; every other kind, not just 2, falls
            // to the installations factory.
            0 -> TransportRegistrar.b(container)
            1 -> TransportRegistrar.a(container)
            else -> FirebaseInstallationsRegistrar.a(container)
        }
    }

    override fun invoke(locationError: LocationError): Any? {
        return when (kind) {
            // Kind 5 and kind 9 pick client-specific handlers, and all other kinds use the
            // location service handler.
            5 -> AndroidLiveTrackingClient.e(locationError)
            9 -> GoogleLiveTrackingClient.f(locationError)
            else -> LocationServiceImpl.a(locationError)
        }
    }

    override fun onComplete(task: Task<String>) {
        val app = App.instance
        // The exception is checked first because reading result from a failed Play services Task
        // throws instead of returning.
        if (task.exception != null) {
            Timber.e(task.exception, "firebase push token retrieval error")
        } else {
            val result = task.result
            // A null or empty token counts as a failed retrieval and is only logged.
            if (result != null && result.length != 0) {
                // A token equal to the stored preference is only logged, so an unchanged token is
                // neither reported to analytics nor sent again.
                if (result == AppPreferences.pushToken) {
                    Log.i("firebase", "Token haven't changed $result")
                } else {
                    Log.i("firebase", "New token on app launch $result")
                    Analytics.logEvent("push token received", mapOf("Push Token" to result))
                    CommonUtils.sendPushToken(result)
                }
            } else {
                Log.i("firebase", "Couldn't retrieve push token")
            }
        }
    }

    override fun run() {
        // Nothing to do for any kind.
    }

    override fun invoke(): Boolean {
        // Ignores kind and returns whatever the Google client check reports.
        return GoogleLiveTrackingClient.i()
    }

    override fun run(expected: Expected<String, None>) {
        when (kind) {
            // Kind 12 picks one provider handler; every other kind uses the other.
            12 -> MapProvider.b(expected)
            else -> MapProvider.a(expected)
        }
    }

    override fun run(error: EventsServiceError?) {
        when (kind) {
            // Kinds 14 and 15 each have a handler, and all remaining kinds share the third; the
            // error may be null.
            14 -> MapTelemetryImpl.a(error)
            15 -> MapTelemetryImpl.b(error)
            else -> MapTelemetryImpl.c(error)
        }
    }

    override fun run(locationError: LocationError?) {
        when (kind) {
            6 -> BaseLiveTrackingClient.a(locationError)
            else -> BaseLiveTrackingClient.c(locationError)
        }
    }

    override fun run(value: Any) {
        // Ignores kind; any value that is not a LocationError fails the cast.
        LocationEngineImpl.c(value as LocationError)
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // Wraps the value in an Observable that emits just that one item.
            4 -> Observable.just(value)
            22 -> {
                // The join with events plus distinct yields each transport context that has at
                // least one event, exactly once.
                val cursor = (value as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                try {
                    val contexts = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        // Column 0 holds _id and is not copied; columns 1 to 3 fill name, priority
                        // and extras.
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text and decoded with flag 0
                        // (Base64.DEFAULT); a null column stays null rather than becoming an empty
                        // array.
                        builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                        contexts.add(builder.build())
                    }
                    contexts
                } finally {
                    // Closing in finally releases the cursor even when decoding or building throws
                    // partway through the rows.
                    cursor.close()
                }
            }
            else -> (value as Cursor).count > 0
        }
    }
}
