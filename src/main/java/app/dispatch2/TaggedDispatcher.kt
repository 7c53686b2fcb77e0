/*
 * Lets one class serve as many unrelated callbacks: the int kind picks which behaviour a shared
 * method runs, and the value field holds the one object that behaviour works on. Each constructor
 * fixes kind and, for most shapes, fills value, and every method casts value to the type its kind
 * expects. Value must therefore match the kind before a method runs, or the cast throws
 * ClassCastException. Roles include a JSON config reader, reflection factories, location service
 * requests and callbacks, inflater factories, insets dispatch and range forwarding. Only
 * accept(Model) replaces value after construction.
 */
package app.dispatch2

import profile.InstallResultCallback

import appset.AppSetClients
import appset.AppSetIdClient

import app.parcel.RangeAdapter
import app.parcel.RangeCallback

import reflectimpl.DeclarationContainer
import reflectimpl.FunctionImpl
import reflectimpl.MutablePropertyImpl0
import reflectimpl.MutablePropertyImpl1
import reflectimpl.MutablePropertyImpl2
import reflectimpl.PropertyImpl0
import reflectimpl.PropertyImpl1
import reflectimpl.PropertyImpl2
import reflectimpl.ReflectionError

import fused.CallbackRegistration
import fused.CompletionCallback
import fused.CurrentLocationListener
import fused.DirectExecutor
import fused.FusedClientImpl
import fused.FusedService
import fused.ListenerRegistration
import fused.LocationListenerWrapper
import fused.Parcels
import fused.ResultCallback
import fused.StatusCallback
import fused.UpdateRegistration
import fused.UpdateRequest

import decl.ClassDecl
import decl.ClassifierDecl
import decl.DeclCopyBuilder
import decl.DeclVisitor
import decl.FunctionDecl
import decl.ModuleDecl
import decl.OwnerDecl
import decl.PropertyDecl
import decl.SimpleFunctionDecl
import decl.TypeAliasDecl
import decl.TypeParamDecl
import decl.ValueParamDecl
import decl.VisibilityDecl

import annotations.AnnotationSet

import impl.AccessorDecl
import impl.ConstructorDecl
import impl.ReceiverDecl
import impl.SetterDecl

import insets.InsetsImpl
import insets.InsetsListener
import insets.WindowInsetsState

import coordinator.ChildLayoutParams

import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskSource

import jvmnames.JvmClassIds

import binaryclass.AnnotationArgVisitor
import binaryclass.BinaryAnnotationVisitor

import android.app.PendingIntent
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task

import visit.VisitData

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

import listener.ListenerNotifier
import listener.CartViewModel

import org.json.JSONException
import org.json.JSONObject

import clientbase.BaseClient
import clientbase.Checks

import apierror.ApiFailure
import taskutil.TaskFactory
import work.TaggedRunnable
import io.TextStreams
import store.Registry
import resolve.ClassResolver
import naming.ClassKey
import naming.Identifier
import source.SourceElement
import functions.SyntheticFunction
import state.Model
import config.ConfigReader
import graph.NeighborSource
import inflation.ViewFactory
import consumer.ModelConsumer

import typeargs.TypeArgumentDecl

import types.TypeRef

// Multi-purpose callback whose behaviour is selected by [kind].
class TaggedDispatcher(val kind: Int, var value: Any?) : InstallResultCallback, TaskContinuation, DeclCopyBuilder,
    InsetsListener, RangeCallback, DeclVisitor, ConfigReader, BinaryAnnotationVisitor, CartViewModel, ListenerNotifier,
    TaskCompleteListener, NeighborSource, ViewFactory, ModelConsumer {

    /**
     * Holds a volatile shared instance and the recursive JSON merge used by the config-reading
     * constructor.
     */
    companion object {
        /**
         * Volatile, so a reference written by one thread is seen by reads on other threads without
         * further locking.
         */
        @Volatile
        @JvmField
        var sharedInstance: TaggedDispatcher? = null

        // Copies value into json under key, merging nested objects key by key.
        @JvmStatic
        @Throws(JSONException::class)
        fun putNested(key: String?, value: Any?, json: JSONObject?) {
            // A null key, value or target makes the call do nothing, so absent fields in an app
            // entry leave the config unchanged.
            if (key != null && value != null && json != null) {
                // An object value is merged entry by entry into the object json already holds
                // under key, not swapped in whole. For example, json {"client":{"a":1}} with key
                // "client" and value {"app_id":"7"} becomes {"client":{"a":1,"app_id":"7"}}.
                // getJSONObject throws JSONException if key is missing or not an object, and that
                // exception reaches the caller.
                if (value is JSONObject) {
                    val itr: Iterator<String> = value.keys()
                    while (itr.hasNext()) {
                        val subKey = itr.next()
                        val subValue: Any? = value[subKey]
                        putNested(subKey, subValue, json.getJSONObject(key))
                    }
                } else {
                    // Any non-object value, arrays included, replaces whatever json held under
                    // key.
                    json.put(key, value)
                }
            }
        }
    }

    /**
     * The flag is ignored, and value starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 9 holds the declaration container that createDescriptorProxy and
     * createPropertyDescriptor bind each new reflection object to.
     */
    constructor(container: DeclarationContainer) : this(9, null) {
        value = container
    }

    /**
     * Kind 10 parses a JSON config from the stream. It then folds in the entry of "appInfos" whose
     * package_name equals appPackageName, with the rule depending on "configuration_version".
     */
    constructor(stream: InputStream?, appPackageName: String?) : this(10, null) {
        var config: JSONObject? = null
        if (stream != null) {
            // The message starts as the JSON failure text, and an IOException overwrites it. It is
            // logged only if no config was parsed.
            var message = "JSONException when reading the 'Config' from InputStream."
            try {
                config = JSONObject(TextStreams.readText(stream))
            } catch (e: IOException) {
                message = "IOException when reading the 'Config' from InputStream."
            } catch (e: JSONException) {
                // the default message already describes this case
            }
            if (config == null) {
                Log.e("InputStreamReader", message)
            }
        }
        // A null or unreadable stream leaves an empty object. Lookups then return their defaults,
        // and the getJSONArray call below throws and is caught.
        val json = config ?: JSONObject()
        // Value must hold the config before getStringByPath runs a few lines below, because that
        // method reads value.
        value = json
        try {
            val appInfos = json.getJSONArray("appInfos")
            var appInfo: JSONObject? = null
            var i = 0
            // A linear scan in which the first matching entry wins. An entry without package_name
            // throws JSONException and ends the whole merge. A null appPackageName matches
            // nothing, so the method returns with the config as read.
            while (i < appInfos.length()) {
                val appInfoTemp = appInfos.getJSONObject(i)
                if (appInfoTemp.getString("package_name") == appPackageName) {
                    appInfo = appInfoTemp
                    break
                }
                i++
            }
            if (appInfo == null) {
                return
            }
            // Reads the top-level "configuration_version" through the path lookup, and any value
            // there is turned into text.
            val jsonObjectClient = getStringByPath("/configuration_version", "")

            var currentVersion = BigDecimal("0.0")

            try {
                // Goes through a double, so "2" and "2.0" both give a value equal to 2.0.
                // compareTo ignores scale, which lets either form match the checks below.
                currentVersion = BigDecimal.valueOf(
                    jsonObjectClient.toDouble()
                )
            } catch (numberFormatException: NumberFormatException) {
                Log.d("InputStreamReader", "configuration_version to double error")
            }
            // Exactly 2.0 copies only app_id into the existing "client" object. If "client" is
            // missing or app_id is absent, JSONException goes to the outer catch.
            if (currentVersion.compareTo(
                    BigDecimal("2.0")
                ) == 0
            ) {
                val targetJSONObjectClient = json.getJSONObject("client")
                targetJSONObjectClient.put("app_id", appInfo.getString("app_id"))
                return
            }
            // Versions of 3.0 and above merge every field except package_name through putNested.
            // For example, version 3.1 with entry {"package_name":"p","client":{"app_id":"7"}}
            // sets client.app_id to "7". A version such as 2.5 matches neither branch and changes
            // nothing.
            if (currentVersion.compareTo(
                    BigDecimal("3.0")
                ) >= 0
            ) {
                val keys = appInfo.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if ("package_name" != key) {
                        putNested(key, appInfo[key], json)
                    }
                }
                return
            }
        } catch (e: JSONException) {
            // Any JSONException stops the merge partway, and keys that putNested had already
            // written stay in the config.
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.")
        }
    }

    /**
     * Kind 8 gets a Registry, read back through holder. Every other kind gets an empty HashSet,
     * read through snapshot.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            8 -> value = Registry(2)
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Kind 24 wraps a plain factory, and onCreateView calls it without the parent view.
     */
    constructor(factory: LayoutInflater.Factory) : this(24, null) {
        value = factory
    }

    /**
     * Kind 23 wraps a Factory2, and onCreateView passes the parent view through to it.
     */
    constructor(factory2: LayoutInflater.Factory2) : this(23, null) {
        value = factory2
    }

    /**
     * Declaration kinds with no reflection counterpart return null here. Function-like
     * declarations are routed to createDescriptorProxy instead.
     */
    override fun visitTypeAlias(aliasDescriptor: ReceiverDecl?, data: Any?): Any? {
        return null
    }

    /**
     * Forwards directly, so value must be a RangeAdapter.
     */
    override fun forwardRange(positionStart: Int, itemCount: Int) {
        (value as RangeAdapter).handleRange(positionStart, itemCount)
    }

    /**
     * Every with* option ignores its argument and returns this. What build later yields depends
     * only on value.
     */
    override fun withDefaults(): DeclCopyBuilder {
        return this
    }

    override fun visitValueParameter(descriptor: ValueParamDecl?, data: Any?): Any? {
        return null
    }

    /**
     * The compiler requires ConstructorDecl to be a FunctionDecl, so a constructor gets the same
     * FunctionImpl wrapper as a plain function.
     */
    override fun visitPackageFragment(descriptor: ConstructorDecl, data: Any?): Any? {
        return createDescriptorProxy(descriptor, data)
    }

    override fun withAnnotations(additionalAnnotations: AnnotationSet): DeclCopyBuilder {
        return this
    }

    override fun withPreferredVisibility(): DeclCopyBuilder {
        return this
    }

    override fun visitTypeParameter(descriptor: TypeParamDecl?, data: Any?): Any? {
        return null
    }

    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDecl?, data: Any?): Any? {
        return null
    }

    /**
     * Passes the payload through unchanged, and value must again be a RangeAdapter.
     */
    override fun forwardRangeWithPayload(positionStart: Int, itemCount: Int, payload: Any?) {
        (value as RangeAdapter).handleRangeWithPayload(positionStart, itemCount, payload)
    }

    override fun visitPropertySetter(descriptor: SetterDecl?, data: Any?): Any? {
        return null
    }

    /**
     * Successful and cancelled tasks pass through as they are. A failure that is not an ApiFailure
     * also returns the original task.
     */
    override fun translateAppSetIdTask(task: Task<*>): Any? {
        return if (task.isSuccessful || task.isCanceled) {
            task
        } else {
            val e = task.exception
            if (e is ApiFailure) {
                // Status codes 43001 to 43003 and API_NOT_CONNECTED retry on the fallback client.
                // 43000 and 15 become new failed tasks with user-facing messages, and any other
                // code returns the original failed task.
                val errorCode = e.status.statusCode
                (if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == CommonStatusCodes.API_NOT_CONNECTED) {
                    // Value must be AppSetClients whose fallback is an AppSetIdClient with an
                    // ExecutorService executor. The task returned here belongs to a fresh
                    // TaskSource handed to the runnable that the executor runs.
                    val helper = (value as AppSetClients).fallback as AppSetIdClient
                    val deferred = TaskSource<Any?>()
                    (helper.executor as ExecutorService).execute(TaggedRunnable(helper, 1, deferred))
                    deferred.task
                } else if (errorCode == 43000) {
                    TaskFactory.failed(
                        Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."
                        )
                    )
                } else if (errorCode == 15) {
                    TaskFactory.failed(
                        Exception(
                            "The operation to get app set ID timed out. Please try again later."
                        )
                    )
                } else task)
            } else task
        }
    }

    /**
     * Returns this whatever the modality, so the copy is unaffected by it.
     */
    override fun withModality(modality: Int): DeclCopyBuilder {
        Checks.checkNotNullParameter(modality, "modality")
        return this
    }

    override fun visitTypeParameterUse(typeArgument: TypeArgumentDecl?, data: Any?): Any? {
        return null
    }

    /**
     * Accessor declarations also go to createDescriptorProxy and get a FunctionImpl bound to the
     * container.
     */
    override fun visitTypeAliasUse(aliasDescriptor: AccessorDecl, data: Any?): Any? {
        return createDescriptorProxy(aliasDescriptor, data)
    }

    override fun withoutVisibility(): DeclCopyBuilder {
        return this
    }

    /**
     * Valid only on instances built through the kind-only constructor with kind 8. Other kinds
     * throw ClassCastException here.
     */
    val holder: Registry
        get() = value as Registry

    /**
     * The set itself is the lock. The returned view is backed by it, so later additions show
     * through, and reads of the view happen outside the lock.
     */
    val snapshot: Set<Any?>
        get() {
            synchronized(value as HashSet<Any?>) { return Collections.unmodifiableSet(value as HashSet<Any?>) }
        }

    /**
     * The path starts with "/" and the part before that slash is skipped. "/client/app_id"
     * descends into "client" and returns its "app_id" as text, so a number 3 becomes "3". A
     * trailing slash, a path with no slash, or a missing or non-object step returns defaultValue;
     * the last case also logs a warning.
     */
    override fun getStringByPath(path: String, defaultValue: String): String {
        if (path.endsWith("/")) {
            return defaultValue
        }
        val parts = path.split("/")
        try {
            var node = value as JSONObject
            for (i in 1 until parts.size) {
                if (i == parts.size - 1) {
                    return node.get(parts[i]).toString()
                }
                node = node.getJSONObject(parts[i])
            }
        } catch (e: JSONException) {
            Log.w("InputStreamReader", "JSONException when reading 'path': $path")
        }
        return defaultValue
    }

    /**
     * Source must be the TaskSource that completes the caller's task, and client must be a
     * FusedClientImpl. Kind picks which request is sent, and value holds that request.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            13 -> {
                // Kind 13 submits the LastLocationRequest held in value, which may be null.
                val completion = source as TaskSource<Any?>
                (client as FusedClientImpl).submitRequest(value as LastLocationRequest?, completion)
                return
            }
            // Kind 14 tries three routes in order: callback-based updates (feature version 1 or
            // higher), then get_current_location (version 2 or higher), then a listener-driven
            // single request.
            14 -> {
                val completion = source as TaskSource<Any?>
                val locationClient = client as FusedClientImpl
                val request = value as com.google.android.gms.location.f_2
                // A null feature list skips this route. Only the first feature with the matching
                // name is tested for its version.
                val features = locationClient.availableFeatures()
                if (features != null) {
                    var i = 0
                    var match: Feature?
                    while (true) {
                        if (i >= features.size) {
                            match = null
                            break
                        }
                        match = features[i]
                        if ("location_updates_with_callback" == match.name) {
                            break
                        }
                        i++
                    }
                    if (match != null && match.version >= 1L) {
                        val service = locationClient.service() as FusedService
                        val callback = ResultCallback(1, completion)
                        val registration = UpdateRegistration(4, null, callback, null, null)
                        val data = service.obtainData()
                        Parcels.writeParcelable(data, request)
                        Parcels.writeParcelable(data, registration)
                        // The reply is read for a returned binder and then recycled, so no field
                        // of it may be read after the recycle call.
                        val reply = service.transact(data, 92)
                        val binder = reply.readStrongBinder()
                        if (binder != null) {
                            binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        }
                        reply.recycle()
                        return
                    }
                }
                // Features are fetched again for the second route, so a null list here falls
                // straight to the listener route.
                val currentFeatures = locationClient.availableFeatures()
                if (currentFeatures != null) {
                    var currentMatch: Feature? = null
                    for (i in currentFeatures.indices) {
                        val feature = currentFeatures[i]
                        if ("get_current_location" == feature.name) {
                            currentMatch = feature
                            break
                        }
                    }
                    if (currentMatch != null && currentMatch.version >= 2L) {
                        val service = locationClient.service() as FusedService
                        val callback = ResultCallback(1, completion)
                        val data = service.obtainData()
                        Parcels.writeParcelable(data, request)
                        // This route writes the callback binder directly after the request rather
                        // than wrapping it in a registration.
                        data.writeStrongBinder(callback)
                        val reply = service.transact(data, 87)
                        val binder = reply.readStrongBinder()
                        if (binder != null) {
                            binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        }
                        reply.recycle()
                        return
                    }
                }
                // Fall back to a single-update request when the service lacks both features.
                val listenerHandle = ListenerHolders.createListenerHolder<Any>(
                    CurrentLocationListener(locationClient, completion),
                    DirectExecutor.INSTANCE,
                    "GetCurrentLocation"
                )
                // The holder must carry a listener key before it is wrapped, or requireNonNull
                // throws NullPointerException.
                Objects.requireNonNull(listenerHandle.listenerKey)
                val locationListener = LocationListenerWrapper(listenerHandle, 3, completion)
                val updateSource = TaskSource<Any?>()
                // The builder starts from fields of the same request. The duration must be
                // positive and the throttle must be 0, 1 or 2 before each is copied.
                val builder = com.google.android.gms.location.l_2(request.c, 0L)
                builder.c = 0L
                val duration = request.d
                Checks.checkArgument("durationMillis must be greater than 0", duration > 0L)
                builder.e = duration
                builder.b(request.b)
                builder.c(request.a_3)
                builder.l = request.e
                val throttle = request.f
                Checks.checkArgumentFormat(
                    throttle == 0 || throttle == 1 || throttle == 2,
                    "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
                    throttle
                )
                builder.k = throttle
                builder.h = true
                builder.m = request.g
                locationClient.requestCurrentLocation(locationListener, builder.a(), updateSource)
                // A kind 21 dispatcher holds completion, and its onComplete passes any failure of
                // this request to the caller's task.
                updateSource.task.addOnCompleteListener(TaggedDispatcher(21, completion))
                return
            }
            // Kind 15 sends the PendingIntent held in value. With the callback feature at version
            // 1 or higher it makes a one-way call; otherwise it falls back to sendUpdate with a
            // status callback.
            15 -> {
                val completion = source as TaskSource<Any?>
                val baseClient: BaseClient = client as FusedClientImpl
                val features = baseClient.availableFeatures()
                val pendingIntent = value as PendingIntent?
                if (features != null) {
                    var i = 0
                    var match: Feature?
                    while (true) {
                        if (i >= features.size) {
                            match = null
                            break
                        }
                        match = features[i]
                        if ("location_updates_with_callback" == match.name) {
                            break
                        }
                        i++
                    }
                    if (match != null && match.version >= 1L) {
                        val service = baseClient.service() as FusedService
                        val registration = UpdateRegistration(3, null, null, pendingIntent, null)
                        val callback = CompletionCallback(null, completion)
                        val data = service.obtainData()
                        Parcels.writeParcelable(data, registration)
                        data.writeStrongBinder(callback)
                        service.transactOneway(data, 89)
                        return
                    }
                }
                val service = baseClient.service() as FusedService
                val statusCallback = StatusCallback(null, completion)
                service.sendUpdate(UpdateRequest(2, null, null, null, pendingIntent, statusCallback, null))
                return
            }
            else -> {
                // Every other kind sends a LocationSettingsRequest, which must be non-null, as a
                // one-way call with a callback binder followed by a null string.
                val completion = source as TaskSource<Any?>
                val baseClient: BaseClient = client as FusedClientImpl
                val settingsRequest = value as LocationSettingsRequest?
                Checks.checkArgument("locationSettingsRequest can't be null", settingsRequest != null)
                val service = baseClient.service() as FusedService
                val callback = ResultCallback(0, completion)
                val data = service.obtainData()
                Parcels.writeParcelable(data, settingsRequest)
                data.writeStrongBinder(callback)
                data.writeString(null)
                service.transactOneway(data, 63)
                return
            }
        }
    }

    override fun visitModuleDeclaration(descriptor: ModuleDecl?, data: Any?): Any? {
        return null
    }

    override fun withVisibility(visibility: VisibilityDecl): DeclCopyBuilder {
        return this
    }

    /**
     * Codes with no case here, 9 included, log an empty string. Whatever the logging, the code is
     * always stored on the receiver afterwards.
     */
    override fun reportInstallResult(resultCode: Int, operator: Serializable?) {
        var resultCodeToLog = ""
        when (resultCode) {
            1 -> resultCodeToLog = "RESULT_INSTALL_SUCCESS"
            2 -> resultCodeToLog = "RESULT_ALREADY_INSTALLED"
            3 -> resultCodeToLog = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultCodeToLog = "RESULT_NOT_WRITABLE"
            5 -> resultCodeToLog = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultCodeToLog = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultCodeToLog = "RESULT_IO_EXCEPTION"
            8 -> resultCodeToLog = "RESULT_PARSE_EXCEPTION"
            10 -> resultCodeToLog = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultCodeToLog = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 log as errors with operator as the throwable. A Serializable that is
        // not a Throwable would throw ClassCastException at this cast.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultCodeToLog)
        } else {
            // Only the failure results carry a throwable
            Log.e("ProfileInstaller", resultCodeToLog, operator as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun withOwner(owner: OwnerDecl): DeclCopyBuilder {
        return this
    }

    /**
     * Each call makes a new FunctionImpl bound to the container in value, so repeated visits of
     * one declaration give distinct objects.
     */
    override fun createDescriptorProxy(descriptor: FunctionDecl, data: Any?): Any? {
        val context = data as VisitData?
        return FunctionImpl(value as DeclarationContainer, descriptor)
    }

    override fun onReset() {}

    override fun withSupertypes(supertypes: MutableList<TypeRef>): DeclCopyBuilder {
        return this
    }

    /**
     * Edges run from a class to the resolved classes of its direct supertypes, in supertype order.
     * Classifiers that are not classes, such as type parameters, are dropped, as are supertypes
     * the resolver returns null for. Duplicates are kept, and current must be a ClassDecl.
     */
    override fun neighbors(current: Any?): Iterable<Any?> {
        val classDescriptor: ClassifierDecl = current as ClassDecl
        val resolver = value as ClassResolver
        val supertypes = classDescriptor.typeConstructor().supertypes()
        val result = ArrayList<Any?>()
        for (supertype in supertypes as Iterable<TypeRef>) {
            val classifier = supertype.typeConstructor().declarationDescriptor()
            val original = classifier?.original()
            val superClass = original as? ClassDecl
            val resolved = if (superClass != null) resolver.resolve(superClass) else null
            if (resolved != null) {
                result.add(resolved)
            }
        }
        return result
    }

    override fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        (value as RangeAdapter).handleRangeRemoved(positionStart, itemCount)
    }

    override fun withName(name: Identifier): DeclCopyBuilder {
        return this
    }

    override fun withVariance(variance: ReceiverDecl?): DeclCopyBuilder {
        return this
    }

    override fun visitFunctionDescriptor(descriptor: SimpleFunctionDecl, data: Any?): Any? {
        return createDescriptorProxy(descriptor, data)
    }

    override fun withKind(kind: Int): DeclCopyBuilder {
        Checks.checkNotNullParameter(kind, "kind")
        return this
    }

    /**
     * Kinds 17 and 18 deliver the result or availability held in value. Kind 19 and every other
     * kind only check the listener's type by casting, then clear the registration's holder.
     */
    override fun deliverCallback(listener: Any?) {
        when (kind) {
            17 -> {
                (listener as LocationCallback).onLocationResult(value as LocationResult)
                return
            }
            18 -> {
                (listener as LocationCallback).onLocationAvailability(value as LocationAvailability)
                return
            }
            19 -> {
                listener as LocationCallback
                (value as CallbackRegistration).holder.clear()
                return
            }
            else -> {
                listener as LocationListener
                (value as ListenerRegistration).holder.clear()
                return
            }
        }
    }

    /**
     * Only failures are forwarded, and success leaves value untouched. A failed task must carry an
     * exception, or requireNonNull throws.
     */
    override fun onComplete(task: Task<*>) {
        if (!task.isSuccessful) {
            val localException: Exception = Objects.requireNonNull<Exception>(task.exception)
            (value as TaskSource<*>).setException(localException)
        }
    }

    /**
     * Only kind 23 passes parent. Any other kind calls the plain factory, which has no parent
     * argument.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return if (kind == 23) (value as LayoutInflater.Factory2).onCreateView(
            parent,
            name,
            context,
            attrs
        ) else (value as LayoutInflater.Factory).onCreateView(name, context, attrs)
    }

    /**
     * Insets equal to the stored ones return unchanged with no layout pass. Otherwise the new
     * insets are stored, then child behaviors may consume them, then a layout is requested.
     */
    override fun onApplyWindowInsets(v: View?, oldInsetTop: WindowInsetsState): WindowInsetsState {
        val cl = value as CoordinatorLayout
        if (cl.lastWindowInsets != oldInsetTop) {
            // The layout keeps its insets and status-bar flag private, so they are set by name; the
            // behaviors are given the insets in the loop below.
            CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }.set(cl, oldInsetTop)
            // For example, a top inset of 24 turns status-bar drawing on, while 0 turns it off.
            val hasTopInsets = oldInsetTop.topInset() > 0
            CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }.setBoolean(cl, hasTopInsets)
            // Drawing is skipped only when there is neither a status bar to paint nor a
            // background.
            cl.setWillNotDraw(!hasTopInsets && cl.background == null)

            var insets = oldInsetTop
            var insetsImpl: InsetsImpl = insets.impl
            if (!insetsImpl.isConsumed()) {
                val count = cl.childCount
                for (i in 0 until count) {
                    val child = cl.getChildAt(i)
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    // Only children that fit system windows and have a behavior take part, in
                    // child order.
                    if (child.fitsSystemWindows && behavior != null) {
                        // Each behavior gets what the ones before it left, until one consumes them.
                        insets = WindowInsetsState(behavior.onApplyWindowInsets(cl, child, insets))
                        insetsImpl = insets.impl
                        if (insetsImpl.isConsumed()) {
                            break
                        }
                    }
                }
            }
            // Requested after any insets change, even when no behavior consumed anything.
            cl.requestLayout()
            return insets
        }
        return oldInsetTop
    }

    override fun withNoDefault(): DeclCopyBuilder {
        return this
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun forwardRangeMoved(fromPosition: Int, toPosition: Int) {
        (value as RangeAdapter).handleRangeMoved(fromPosition, toPosition)
    }

    /**
     * Sets the shared flag when the annotation class is the target one, and nothing here resets
     * it. Returning null skips the annotation's arguments.
     */
    override fun markIfTargetMatches(name: ClassKey, element: SourceElement): AnnotationArgVisitor? {
        if (name == JvmClassIds.targetId) {
            (value as Ref.BooleanRef).element = true
        }
        return null
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 10 prints a hash of the config text, so two readers holding equal JSON text
            // print the same. Other kinds use the default string.
            10 -> "InputStreamReader{config=" + (value as JSONObject).toString().hashCode() + "}"
            else -> super.toString()
        }
    }

    override fun visitClassDescriptor(descriptor: ClassDecl?, data: Any?): Any? {
        return null
    }

    override fun withNoArgs(): DeclCopyBuilder {
        return this
    }

    override fun withNoSuper(): DeclCopyBuilder {
        return this
    }

    /**
     * Counts receivers, 0 to 2, to pick the arity, and isVar picks between the mutable and
     * read-only forms. A var with both a dispatch and an extension receiver, for example, gives
     * MutablePropertyImpl2.
     */
    override fun createPropertyDescriptor(descriptor: PropertyDecl, data: Any?): Any? {
        val context = data as VisitData?
        val valueParameterCount: Int =
            (if (descriptor.dispatchReceiver() != null) 1 else 0) + (if (descriptor.extensionReceiver() != null) 1 else 0)
        val isVar = descriptor.isVar()
        val container = value as DeclarationContainer
        return if (isVar) {
            if (valueParameterCount == 0) {
                MutablePropertyImpl0(container, descriptor)
            } else if (valueParameterCount == 1) {
                MutablePropertyImpl1(container, descriptor)
            } else if (valueParameterCount == 2) {
                MutablePropertyImpl2(container, descriptor)
            } else {
                throw ReflectionError("Unsupported property: $descriptor", 0)
            }
        } else {
            if (valueParameterCount == 0) {
                PropertyImpl0(container, descriptor)
            } else if (valueParameterCount == 1) {
                PropertyImpl1(container, descriptor)
            } else if (valueParameterCount == 2) {
                PropertyImpl2(container, descriptor)
            } else {
                throw ReflectionError("Unsupported property: $descriptor", 0)
            }
        }
    }

    override fun withType(type: TypeRef): DeclCopyBuilder {
        return this
    }

    override fun withSignatureChange(): DeclCopyBuilder {
        return this
    }

    /**
     * Because every with* call returns this unchanged, the built declaration is whatever
     * SyntheticFunction value holds.
     */
    override fun build(): FunctionDecl {
        return value as SyntheticFunction
    }

    /**
     * Replaces value outright, so any later method on this instance sees the model in its place.
     */
    override fun accept(model: Model) {
        value = model
    }
}
