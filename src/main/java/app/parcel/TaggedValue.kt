/*
 * Packs a kind code, a payload object and an integer into one class that serves, depending on
 * which method is called, as a bottom-sheet accessibility action, a list cursor, a Glide
 * bitmap-to-bytes transcoder, an adapter-wrapper lookup, a dialog builder and a dependency
 * provider. Each method casts value to the type it needs and reads number as its parameter, so the
 * constructor used must match the method called later. The no-argument form suits transcode, the
 * Context form suits buildDialog, and the ArrayList form suits hasMore. The get method switches
 * first on kind and then on number, pulls dependencies from the component held in value and wires
 * the requested object, including a Room database built by hand.
 */
package app.parcel

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter

import android.widget.ListView

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.view.accessibility.AccessibilityViewCommand

import api.ApiService
import api.AuthService
import api.NetworkModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.CalculatorResponse
import com.telvavik.deliveryguru.data.api.models.GeoPoint
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.jsonadapters.BigDecimalJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.IsoLocalDateTimeJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.LocalDateTimeJsonAdapter
import com.telvavik.deliveryguru.utils.CommonUtils
import com.telvavik.deliveryguru.utils.ContextUtils
import core.AppContextHolder
import dagger.internal.Preconditions
import app.di.*
import app.di.AppComponent
import app.di.AppState
import com.squareup.moshi.Moshi
import di.RepositoryBinding
import inject.ValueProvider
import json.JsonAdapterFactory
import json.JsonEngine
import host.ActivityHelper
import loader.DataLoader
import manager.DataManager
import navigation.Coordinator
import navigation.Launcher
import navigation.Router
import repository.ApiRepository
import repository.AuthRepository
import repository.CachedRepository
import repository.CompositeRepository
import repository.DataRepository
import repository.DeferredRepository
import repository.NetworkRepository
import repository.PreferenceRepository
import repository.RemoteRepository
import repository.ResourceRepository
import repository.SessionRepository
import repository.StorageRepository
import storage.Converters
import widget.WidgetFactory

import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.BitSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * kind is fixed at construction and only get reads it, to choose between the activity and app
 * branches; every other method ignores it and relies on value holding the right type.
 */
class TaggedValue(
    @JvmField val kind: Int
) : AccessibilityViewCommand, ValueProvider, ResourceTranscoder<Bitmap, ByteArray> {

    /**
     * The payload, whose type depends on the role: a BottomSheetBehavior, a List, a compress
     * format, a SparseArray, an h.c_2, a component, or whatever the general constructors receive.
     * A mismatched role fails with ClassCastException at the cast in the method called.
     */
    @JvmField
    var value: Any? = null

    /**
     * The integer parameter of the current role: a sheet state for perform, a cursor position for
     * hasMore, a compress quality for transcode, a theme id for buildDialog, or a binding selector
     * for get.
     */
    @JvmField
    var number: Int = 0

    /**
     * Moves the sheet held in value to the state stored in number and always reports the command
     * as handled by returning true.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val bottomSheetBehavior = value as BottomSheetBehavior<*>

        bottomSheetBehavior.setState(number)
        return true
    }

    /**
     * Treats number as a cursor into the list in value. With a list of 3, it is true for 0 through
     * 2 and false once number reaches 3. Nothing here advances number, so callers must move it
     * themselves.
     */
    fun hasMore(): Boolean {
        return number < (value as List<*>).size
    }

    /**
     * Synchronized on this instance, so concurrent callers put entries into the shared map in
     * value one at a time.
     */
    @Synchronized
    fun cachePattern(key: Any?, pattern: Pattern) {
        (value as w4.a<Any?, Any?>).put(key, pattern)
    }

    /**
     * Compresses with format value and quality number. The no-argument constructor sets these to
     * JPEG at quality 100.
     */
    override fun transcode(
        resource: Resource<Bitmap>,
        config: Options
    ): Resource<ByteArray> {
        val bitmap = resource.get()
        val os = ByteArrayOutputStream()
        // The whole bitmap is written into the in-memory stream before the source resource is
        // recycled on the next line, so the order of these two steps matters.
        bitmap.compress(value as Bitmap.CompressFormat?, number, os)
        // After this call the incoming resource must not be used again; only the returned byte
        // copy is safe to keep.
        resource.recycle()
        return BytesResource(os.toByteArray())
    }

    /**
     * Looks up the wrapper registered in value for a view type. An unregistered type is an error,
     * not a null result.
     */
    fun getWrapperForViewType(t: Int): AdapterWrapper {
        val wrapper = (value as SparseArray<AdapterWrapper>).get(t)
        if (wrapper == null) {
            throw IllegalArgumentException("Cannot find the wrapper for global view type $t")
        }
        return wrapper
    }

    /**
     * Passes this instance and the item straight through; the lookup in value stays reachable from
     * the result.
     */
    fun createBinder(item: AdapterWrapper): n4.q_2 {
        return n4.q_2(this, item)
    }

    /**
     * Sets kind 8 for buildDialog. h.g_2.g is called twice, first with 0 and then with its own
     * result, and the first result is kept in number as the theme id that buildDialog passes on.
     */
    constructor(context: Context) : this(8) {
        val themeId = h.g_2.g(0, context)

        value = h.c_2(ContextThemeWrapper(context, h.g_2.g(themeId, context)))
        number = themeId
    }

    /**
     * General form: the caller supplies all three fields, so the caller must pair kind and value
     * in a way the intended method expects.
     */
    constructor(value: Any?, number: Int, kind: Int) : this(kind) {
        this.value = value
        this.number = number
    }

    /**
     * Default setup for transcode: kind 11, JPEG output at quality 100.
     */
    constructor() : this(11) {
        value = Bitmap.CompressFormat.JPEG
        number = 100
    }

    /**
     * Same effect as the general constructor, with value limited to a Serializable and the integer
     * argument stored as number.
     */
    constructor(themeId: Int, value: Serializable, kind: Int) : this(kind) {
        number = themeId
        this.value = value
    }

    /**
     * Cursor setup for hasMore: kind 6, with number left at 0 so iteration starts at the first
     * element.
     */
    constructor(value: ArrayList<*>) : this(6) {
        this.value = value
    }

    /**
     * Requires value to be the h.c_2 made by the Context constructor, because params.a is cast to
     * ContextThemeWrapper and number is passed on as the theme id.
     */
    fun buildDialog(): h.g_2 {
        val params = (value as h.c_2)
        val dialog = h.g_2(params.a as ContextThemeWrapper, number)
        // When params.e is set, only it is copied over and the title and icon are skipped
        // entirely. Title and icon apply only when params.e is null.
        if (params.e != null) {
            dialog.f.o = params.e
        } else {
            val title = params.d
            if (title != null) {
                dialog.f.d = title
                // The text view may not exist yet, so the title is stored on dialog.f first and
                // pushed to the view only when one is present.
                dialog.f.m?.setText(title)
            }
            val icon = params.c
            // A non-null icon is stored, dialog.f.j is cleared to 0, and the icon view, if
            // present, is made visible and given the drawable.
            if (icon != null) {
                dialog.f.k = icon
                dialog.f.j = 0
                val iconView = dialog.f.l
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE)
                    dialog.f.l.setImageDrawable(icon)
                }
            }
        }
        // The list section is built only when params.g is non-null; without it no ListView is
        // inflated and alertController.e is left untouched.
        if (params.g != null) {
            val alertController = dialog.f
            // Inflated from params.b using the layout in alertController.s with no parent, then
            // stored as alertController.e at the end of this block.
            val view = params.b.inflate(alertController.s, null) as ListView
            val layoutId =
                if (params.i) alertController.t else alertController.u
            val adapter: ListAdapter? =
                if (params.g == null) {
                    h.e_2(
                        params.a,
                        layoutId,
                        android.R.id.text1,
                        null
                    )
                } else {
                    params.g
                }
            alertController.p = adapter
            alertController.q = params.j
            // Item clicks are wired only when params.h is set; the listener gets both params and
            // the controller.
            if (params.h != null) {
                view.setOnItemClickListener(h.b_2(params, alertController))
            }
            if (params.i) {
                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, applied only when params.i is
                // true.
                view.setChoiceMode(1)
            }
            alertController.e = view
        }
        // These cancel and dismiss settings apply on every call whatever params holds: the dialog
        // can always be cancelled, touching outside cancels it, and both listeners are cleared.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        // The key listener is set only when params.f is non-null; otherwise the dialog keeps
        // whatever key listener it already had.
        if (params.f != null) {
            dialog.setOnKeyListener(params.f)
        }
        return dialog
    }

    // kind 9 creates activity-scoped objects, every other kind app-scoped ones; number selects the binding
    override fun get(): Any? {
        // A number outside a branch's cases throws AssertionError carrying that number, so a new
        // binding needs a new case in the matching branch.
        return when (kind) {
            9 -> {
                val component = value as ActivityComponent
                when (number) {
                    3 -> WidgetFactory()
                    // Cases 0 to 2 each build a new object around the component's host activity on
                    // every call.
                    2 -> ActivityHelper(component.hostActivity())
                    1 -> Launcher(component.hostActivity())
                    0 -> Router(component.hostActivity())
                    // The coordinator takes its router and helper from the component's providers,
                    // not from cases 0 and 2 here, and casts each result.
                    4 -> Coordinator(
                        component.activity,
                        component.activityRouterProvider.get() as Router,
                        component.activityHelperProvider.get() as ActivityHelper
                    )
                    else -> throw java.lang.AssertionError(number)
                }
            }
            else -> {
                val component = value as AppComponent
                when (number) {
                    // Returns the CommonUtils object itself rather than a new instance.
                    7 -> CommonUtils
                    17 -> {
                        val apiService = component.apiServiceProvider.get() as ApiService
                        val appState = component.appStateProvider.get() as AppState
                        val commonUtils = component.commonUtilsProvider.get() as CommonUtils
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val preferenceRepository =
                            component.preferenceRepositoryProvider.get() as PreferenceRepository
                        // All five dependencies are taken from providers and cast before the
                        // session repository is built.
                        SessionRepository(apiService, appState, commonUtils, authRepository, preferenceRepository)
                    }
                    22 -> StorageRepository(component.localStore())
                    2 -> {
                        val context = component.contextModule.applicationContext
                        // Throws if the module returns a null context, so ContextUtils never gets
                        // null.
                        Preconditions.checkNotNullFromProvides(context)
                        ContextUtils(context)
                    }
                    12 -> {
                        val database = component.databaseProvider.get() as AppDatabase
                        // The DAO comes from the database provider and is null-checked before it
                        // is returned; case 14 does the same for the local DAO.
                        val dao = database.mainDao()
                        Preconditions.checkNotNullFromProvides(dao)
                        dao
                    }
                    11 -> {
                        val context = component.contextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        // The converter is built from the JSON engine provider and is the only
                        // entry placed in typeConverterList.
                        val typeConverter = Converters(component.jsonProvider.get() as JsonEngine)
                        if ("data.db".isBlank()) {
                            throw IllegalArgumentException(
                                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                            )
                        }
                        val callbackList = ArrayList<Any>()
                        val typeConverterList = ArrayList<Any>()
                        val autoMigrationSpecList = ArrayList<Any>()
                        val migrationContainer = D0.j_2(0)
                        val migrationsNotRequiredFrom = LinkedHashSet<Any>()
                        typeConverterList.add(typeConverter)
                        val executor = ArchTaskExecutor.getIOThreadExecutor()
                        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // 3 turns on write-ahead logging below
                        val journalMode = if (!activityManager.isLowRamDevice) 3 else 2
                        val builder = D0.b_2(
                            context,
                            executor,
                            migrationContainer,
                            callbackList,
                            journalMode,
                            migrationsNotRequiredFrom,
                            typeConverterList,
                            autoMigrationSpecList
                        )
                        // Derives the generated class name from AppDatabase. The package is
                        // removed, remaining dots become underscores and _Impl is appended:
                        // com.telvavik.deliveryguru.data.database.AppDatabase becomes
                        // AppDatabase_Impl, and a nested Outer.Inner would become
                        // Outer_Inner_Impl.
                        val fullPackage = AppDatabase::class.java.`package`!!.name
                        var canonicalName = AppDatabase::class.java.canonicalName!!
                        if (fullPackage.length != 0) {
                            canonicalName = canonicalName.substring(fullPackage.length + 1)
                        }
                        val mypath = canonicalName.replace('.', '_') + "_Impl"
                        // The class is loaded with AppDatabase's own class loader and instantiated
                        // through its no-argument constructor. Each reflection failure is rethrown
                        // as a RuntimeException that names the class.
                        val db = try {
                            val aClass = Class.forName(
                                if (fullPackage.isEmpty()) mypath else "$fullPackage.$mypath",
                                true,
                                AppDatabase::class.java.classLoader
                            )
                            aClass.newInstance() as AppDatabase
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException(
                                "Cannot find implementation for " + AppDatabase::class.java.canonicalName + ". " + mypath + " does not exist"
                            )
                        } catch (e: IllegalAccessException) {
                            throw RuntimeException(
                                "Cannot access the constructor " + AppDatabase::class.java + ".canonicalName"
                            )
                        } catch (e: InstantiationException) {
                            throw RuntimeException(
                                "Failed to create an instance of " + AppDatabase::class.java + ".canonicalName"
                            )
                        }
                        val configuration = db.f(builder)
                        db.c = configuration
                        val requiredAutoMigrationSpecs = db.i()
                        val usedSpecs = BitSet()
                        // For each spec class the database requires, builder.l is searched from
                        // its last entry back to its first, and the first assignable instance
                        // found there wins. Its index is marked in usedSpecs and the pair is
                        // stored in db.g.
                        for (requiredSpec in requiredAutoMigrationSpecs as Set<Class<*>>) {
                            val providedSpecs = builder.l
                            var providedSpecIndex = providedSpecs.size - 1
                            while (true) {
                                if (providedSpecIndex < 0) {
                                    providedSpecIndex = -1
                                    break
                                }
                                val spec = builder.l[providedSpecIndex]
                                if (requiredSpec.isAssignableFrom(spec!!.javaClass)) {
                                    usedSpecs.set(providedSpecIndex)
                                    break
                                }
                                providedSpecIndex--
                            }
                            // A required spec with no matching instance stops the build with
                            // IllegalArgumentException.
                            require(providedSpecIndex >= 0) {
                                ("A required auto migration spec (" + requiredSpec.canonicalName + ")" + " is missing in the database configuration.")
                            }
                            db.g.put(requiredSpec, builder.l[providedSpecIndex])
                        }

                        // Every provided spec must have matched some requirement. For example, if
                        // builder.l holds two specs and only index 1 matched, index 0 fails here.
                        for (i in builder.l.size - 1 downTo 0) {
                            require(usedSpecs[i]) {
                                ("Unexpected auto migration specs found. "
                                        + "Annotate AutoMigrationSpec implementation with "
                                        + "@ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                            }
                        }
                        // register every auto migration from version 1 to 2 unless one is already there
                        for (migration in db.g(db.g)) {
                            // Migrations are nested by start version and then end version, so the
                            // lookup is migrations[1] followed by key 2.
                            val migrations = builder.d.a
                            val applied: Boolean = if (migrations.containsKey(1)) {
                                ((migrations[1] as Map<Any?, Any?>?) ?: emptyMap<Any?, Any?>()).containsKey(2)
                            } else {
                                false
                            }
                            if (!applied) {
                                var byEndVersion = migrations[1]
                                if (byEndVersion == null) {
                                    // A TreeMap is created for start version 1 only when no map
                                    // exists for it yet.
                                    byEndVersion = TreeMap<Any, Any?>()
                                    migrations[1] = byEndVersion
                                }
                                val endVersionMap = byEndVersion as TreeMap<Any, Any?>
                                if (endVersionMap.containsKey(2)) {
                                    Log.w("ROOM", "Overriding migration " + endVersionMap[2] + " with " + migration)
                                }
                                endVersionMap[2] = migration
                            }
                        }
                        // Write-ahead logging on the helper follows builder.f: on only when it
                        // equals 3.
                        val wal = builder.f == 3
                        db.h().setWriteAheadLoggingEnabled(wal)
                        db.f = builder.e
                        db.b = builder.g
                        ArrayDeque<Any>()
                        db.e = false
                        val typeConverters = db.j() as Map<Class<*>, List<Class<*>>>
                        val usedConverters = BitSet()
                        // Type converters are matched the same way as specs: for each converter
                        // class the database requires, builder.k is searched from its end, and the
                        // instance found is stored in db.j.
                        for ((key, converters) in typeConverters) {
                            for (converter in converters) {
                                val typeConverters2 = builder.k
                                var typeConverterIndex = typeConverters2.size - 1
                                while (true) {
                                    if (typeConverterIndex < 0) {
                                        typeConverterIndex = -1
                                        break
                                    }
                                    val converterInstance = builder.k[typeConverterIndex]
                                    if (converter.isAssignableFrom(converterInstance!!.javaClass)) {
                                        usedConverters.set(typeConverterIndex)
                                        break
                                    }
                                    typeConverterIndex--
                                }
                                // A required converter with no assignable instance throws, naming
                                // the converter and the class that needs it.
                                require(typeConverterIndex >= 0) {
                                    ("A required type converter ("
                                            + converter
                                            + ") for "
                                            + key.canonicalName
                                            + " is missing in the database configuration.")
                                }
                                db.j[converter] = builder.k[typeConverterIndex]
                            }
                        }
                        // Any provided converter left unmarked after matching also throws, so
                        // builder.k may hold only converters that are actually required.
                        for (i in builder.k.size - 1 downTo 0) {
                            require(usedConverters[i]) {
                                ("Unexpected type converter "
                                        + builder.k[i]
                                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation "
                                        + "or remove this converter from the builder.")
                            }
                        }
                        db
                    }
                    // A new AppState is built on each call to this case.
                    0 -> AppState()
                    1 -> {
                        val contextUtils = component.contextUtilsProvider.get() as ContextUtils
                        val authService = component.authServiceProvider.get() as AuthService
                        val apiService = component.apiServiceProvider.get() as ApiService
                        val context = component.contextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        // The application context is checked for null before it is wrapped and
                        // handed to the auth repository.
                        val contextBinding = A6.c_2(16, context)
                        val apiRepository = component.apiRepositoryProvider.get() as ApiRepository
                        AuthRepository(contextUtils, authService, apiService, contextBinding, apiRepository)
                    }
                    19 -> {
                        val contextUtils = component.contextUtilsProvider.get() as ContextUtils
                        val apiService = component.apiServiceProvider.get() as ApiService
                        // ResourceRepository gets utilities, the API service and the component's
                        // local store.
                        ResourceRepository(contextUtils, apiService, component.localStore())
                    }
                    21 -> {
                        val apiService = component.apiServiceProvider.get() as ApiService
                        CachedRepository(apiService, component.localStore())
                    }
                    20 -> NetworkRepository(component.apiServiceProvider.get() as ApiService)
                    8 -> {
                        val apiService = component.apiServiceProvider.get() as ApiService
                        // The loader's data source comes from AppComponent.createRepository, not
                        // from one of this component's providers.
                        val source = AppComponent.createRepository(component)
                        DataLoader(apiService, source)
                    }
                    10 -> {
                        // Moshi consults factories in the order they are added, so factories 8 and
                        // 7 get the first chance at each type. The factory passed to addLast is
                        // consulted only after every added entry.
                        val builder = Moshi.Builder()
                        builder.add(JsonAdapterFactory(8))
                        builder.add(JsonAdapterFactory(7))
                        // Adapters are registered in this order. JsonAdapterFactory(6) is added
                        // last, after them.
                        builder.add(BigDecimalJsonAdapter)
                        builder.add(CalculatorResponse.ServerContextJsonAdapter)
                        builder.add(GeoPoint.JsonAdapter)
                        builder.add(IsoLocalDateTimeJsonAdapter)
                        builder.add(LocalDateTimeJsonAdapter)
                        builder.addLast(JsonAdapterFactory(6))
                        JsonEngine(builder.build())
                    }
                    3 -> {
                        // Builds AuthService from the shared client, using the base URL string
                        // resource read through the app-wide context.
                        NetworkModule.createService(
                            NetworkModule.client(),
                            AuthService::class.java,
                            AppContextHolder.getContext().getString(R.string.api_base_url)
                        ) as AuthService
                    }
                    13 -> {
                        val apiService = component.apiServiceProvider.get() as ApiService
                        val managerProvider = component.dataManagerProvider
                        val lazyManager =
                            if (managerProvider is D6.a) managerProvider else D6.a(Objects.requireNonNull(managerProvider))
                        DataRepository(apiService, lazyManager)
                    }
                    16 -> {
                        val apiService = component.apiServiceProvider.get() as ApiService
                        val localStore = component.localStore()
                        val dataManager = component.dataManagerProvider.get() as DataManager
                        // The data manager is wrapped with a fixed 1 before being handed to the
                        // composite repository with the session repository.
                        val binding = RepositoryBinding(dataManager, 1)
                        val sessionRepository = component.sessionRepositoryProvider.get() as SessionRepository
                        CompositeRepository(apiService, localStore, binding, sessionRepository)
                    }
                    18 -> PreferenceRepository(component.localStore())
                    9 -> {
                        val loaderProvider = component.dataLoaderProvider
                        val lazyLoader =
                            if (loaderProvider is D6.a) loaderProvider else D6.a(Objects.requireNonNull(loaderProvider))
                        DeferredRepository(lazyLoader, component.localStore())
                    }
                    4 -> NetworkModule.apiService()
                    5 -> ApiRepository(component.apiServiceProvider.get() as ApiService)
                    6 -> {
                        val apiService = component.apiServiceProvider.get() as ApiService
                        val authRepository = component.authRepositoryProvider.get() as AuthRepository
                        val commonUtils = component.commonUtilsProvider.get() as CommonUtils
                        val dataLoader = component.dataLoaderProvider.get() as DataLoader
                        val json = component.jsonProvider.get() as JsonEngine
                        val dataRepository = component.dataRepositoryProvider.get() as DataRepository
                        val mainDao = component.mainDaoProvider.get()
                        val database = component.databaseProvider.get() as AppDatabase
                        // The data manager needs eight dependencies, each taken from a provider,
                        // including both the main DAO and the database it comes from.
                        DataManager(
                            apiService,
                            authRepository,
                            commonUtils,
                            dataLoader,
                            json,
                            dataRepository,
                            mainDao,
                            database
                        )
                    }
                    14 -> {
                        val database = component.databaseProvider.get() as AppDatabase
                        val dao = database.localDao()
                        Preconditions.checkNotNullFromProvides(dao)
                        dao
                    }
                    // RemoteRepository needs only the API service provider.
                    15 -> RemoteRepository(component.apiServiceProvider.get() as ApiService)
                    else -> throw java.lang.AssertionError(number)
                }
            }
        }
    }
}
