/*
 * Robolectric tests for TaggedDispatcher, which takes a kind number and a value, or a single
 * wrapped object, and does something different for each. The tests cover several of its uses:
 * reading a JSON configuration by path, fused location calls, argument checks, app set ID error
 * translation, location callback delivery, profile install results, reflection descriptors,
 * inflater factories, CoordinatorLayout insets, adapter range forwarding, read-only snapshot sets
 * and builder chains. The cfg and call helpers build the configuration reader and run a location
 * call through a completion source. The ctx and fix fields are shared across tests.
 */
package app.dispatch2

import android.app.*
import android.content.*
import android.location.Location
import android.util.*
import android.view.*
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.*
import app.parcel.RangeAdapter
import appset.*
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.api.*
import com.google.android.gms.common.Feature
import com.google.android.gms.location.*
import com.google.android.gms.tasks.*
import decl.*
import fused.*
import insets.WindowInsetsState
import jvmnames.JvmClassIds
import kotlin.jvm.internal.Ref
import naming.ClassKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import reflectimpl.*
import resolve.ClassResolver
import source.SourceElement
import types.TypeRef
import java.io.IOException
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaggedDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()
    // One Location instance, so that assertSame can check that this exact object is delivered.
    private val fix = Location("f")

    // The configuration has client app_id "old" and x 1. By default it also has two appInfos for
    // package "p": "new" with client x 2, and "dup". The reader is created for package "p".
    private fun cfg(version: String, infos: String = ""","appInfos":[{"package_name":"p","app_id":"new","client":{"x":2}},{"package_name":"p","app_id":"dup"}]""") =
        TaggedDispatcher("""{"configuration_version":"$version","client":{"app_id":"old","x":1}$infos}""".byteInputStream(), "p")

    // Runs the dispatcher's accept with a client that advertises the given features. It returns
    // the task of the completion source that accept is given.
    private fun call(kind: Int, value: Any?, svc: FusedService, vararg features: Feature) =
        TaskCompletionSource<Any?>().also { TaggedDispatcher(kind, value).accept(FusedClientImpl(arrayOf(*features), svc), it) }.task

    @Test
    fun configReader() {
        val c = cfg("3.0")
        // With version 3.0, "/app_id" reads "new" from the first matching app info, not "dup".
        // "/client/x" reads 2 from that info's client, while "/client/app_id" stays "old". A
        // missing path or a trailing slash returns the default "d".
        assertEquals(listOf("new", "old", "2", "d", "d"), listOf("/app_id", "/client/app_id", "/client/x", "/no/x", "/client/").map { c.getStringByPath(it, "d") })
        assertEquals("InputStreamReader{config=${c.value.toString().hashCode()}}", "$c")
        // With version 2.0 the result is reversed: client app_id becomes "new" while x stays 1.
        assertEquals("new 1", cfg("2.0").run { getStringByPath("/client/app_id", "") + " " + getStringByPath("/client/x", "") })
        // Version 2.5, a non-numeric version, and 3.0 without appInfos all keep the top-level
        // "old".
        for (same in listOf(cfg("2.5"), cfg("3.0", ""), cfg("x"))) assertEquals("old", same.getStringByPath("/client/app_id", ""))
    }

    @Test
    fun locationCalls() {
        val svc = FusedService()
        val cb = Feature("location_updates_with_callback", 1)
        // Kind 14 completes at once when the client has the callback feature or
        // get_current_location version 2, but not with version 1.
        assertEquals(listOf(true, true, false), listOf(cb, Feature("get_current_location", 2), Feature("get_current_location", 1)).map { call(14, f_2(), svc, it).isComplete })
        // Without features the task waits until the service reports a fix, and then it completes
        // with that same fix.
        val waiting = call(14, f_2(), svc)
        svc.update(fix)
        assertSame(fix, waiting.result)
        // Kind 13 answers with the last fix at once.
        assertSame(fix, call(13, null, svc).result)
        val pi = PendingIntent.getBroadcast(ctx, 0, Intent("x"), PendingIntent.FLAG_IMMUTABLE)
        // Kind 15 removes the PendingIntent from the service's receivers and succeeds, both with
        // and without the callback feature.
        for (f in listOf(arrayOf(cb), arrayOf())) {
            svc.receivers.add(pi)
            assertTrue(call(15, pi, svc, *f).isSuccessful && svc.receivers.isEmpty())
        }
        // Kind 16 answers a settings request with states in which GPS is usable.
        assertTrue((call(16, LocationSettingsRequest.Builder().build(), svc).result as LocationSettingsResponse).locationSettingsStates!!.isGpsUsable)
    }

    @Test
    fun badArgumentsAndFailures() {
        for ((r, msg) in listOf(f_2(d = 0) to "durationMillis must be greater than 0", f_2(f = 3) to "throttle behavior 3 must be a ThrottleBehavior.THROTTLE_* constant",
            null to "locationSettingsRequest can't be null"))
            // A null request selects kind 16, and the others use kind 14. Each bad argument throws
            // IllegalArgumentException with the message listed beside it.
            assertEquals(msg, assertThrows(IllegalArgumentException::class.java) { call(if (r == null) 16 else 14, r, FusedService()) }.message)
        val src = TaskCompletionSource<Any?>()
        // Kind 21 ignores a successful task but passes a failed task's exception on to the source.
        TaggedDispatcher(21, src).onComplete(Tasks.forResult(1))
        assertFalse(src.task.isComplete)
        val boom = RuntimeException()
        TaggedDispatcher(21, src).onComplete(Tasks.forException<Any>(boom))
        assertSame(boom, src.task.exception)
    }

    @Test
    fun appSetIdCodes() {
        val ex = Executors.newSingleThreadExecutor()
        val client = AppSetIdClient(ctx, ex)
        val t = TaggedDispatcher(5, AppSetClients(client))
        fun fail(code: Int) = t.translateAppSetIdTask(Tasks.forException<Any>(ApiException(Status(code)))) as Task<*>
        // These four codes are retried through the client, so each task ends with the client's
        // appSetId value.
        val retried = listOf(43001, 43002, 43003, 17).map { fail(it) }
        // The executor is drained before the retried results are read, so all four tasks have
        // finished.
        ex.shutdown()
        ex.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(List(4) { client.appSetId() }, retried.map { it.result })
        // Code 43000 and code 15 are each turned into a fixed message.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", fail(43000).exception!!.message)
        assertEquals("The operation to get app set ID timed out. Please try again later.", fail(15).exception!!.message)
        // Code 8 is passed through as an ApiException with the same status.
        assertEquals(8, (fail(8).exception as ApiException).statusCode)
    }

    @Test
    fun deliverCallback() {
        val got = ArrayList<Any>()
        val cb = object : LocationCallback() {
            override fun onLocationResult(r: LocationResult) { got += r }
            override fun onLocationAvailability(a: LocationAvailability) { got += a }
        }
        val res = LocationResult.create(listOf(fix))
        // Kind 17 delivers a result to onLocationResult, and kind 18 delivers an availability to
        // onLocationAvailability.
        TaggedDispatcher(17, res).deliverCallback(cb)
        TaggedDispatcher(18, LocationAvailability.zza).deliverCallback(cb)
        assertEquals(listOf(res, LocationAvailability.zza), got)
        val ll = LocationListener { got += it }
        // Kinds 19 and 20 wrap the callback or the listener in a registration. Later notifying the
        // holder with a kind 17 dispatcher adds nothing, so got keeps its two entries.
        for ((kind, l) in listOf(19 to cb, 20 to ll)) {
            val h = ListenerHolders.createListenerHolder<Any>(l, DirectExecutor.INSTANCE, "t")
            TaggedDispatcher(kind, if (kind == 19) CallbackRegistration(h) else ListenerRegistration(h)).deliverCallback(l)
            h.notifyListener(TaggedDispatcher(17, res))
        }
        assertEquals(2, got.size)
    }

    @Test
    fun profileInstallResults() {
        val codes = ArrayList<Int>()
        val r = object : ProfileInstallReceiver() {
            override fun onReceive(c: Context, i: Intent?) {
                // The code comes from the broadcast's extra, and resultCode is read after
                // reporting.
                TaggedDispatcher(0, this).reportInstallResult(i!!.getIntExtra("c", 0), IOException())
                codes += resultCode
            }
        }
        ctx.registerReceiver(r, IntentFilter("p"), Context.RECEIVER_EXPORTED)
        // Code 7 logs RESULT_IO_EXCEPTION at error level with the exception attached. Code 10 logs
        // RESULT_INSTALL_SKIP_FILE_SUCCESS at debug level without it. Both become the broadcast's
        // result code.
        for (code in listOf(7, 10)) {
            ctx.sendOrderedBroadcast(Intent("p").putExtra("c", code), null)
            // The ordered broadcast is delivered only when the main looper runs.
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(7, 10), codes)
        assertEquals(listOf("${Log.ERROR} RESULT_IO_EXCEPTION true", "${Log.DEBUG} RESULT_INSTALL_SKIP_FILE_SUCCESS false"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { "${it.type} ${it.msg} ${it.throwable is IOException}" })
    }

    @Test
    fun reflectionProxiesAndNeighbors() {
        val box = DeclarationContainer()
        val d = TaggedDispatcher(box)
        val fn = object : SimpleFunctionDecl {}
        (d.visitFunctionDescriptor(fn, null) as FunctionImpl).run { assertTrue(container === box && descriptor === fn) }
        // The class name comes from var-ness and the receiver count n, which is 0 with none, 1
        // with a dispatch receiver and 2 with both. For example, a var with both receivers gives
        // MutablePropertyImpl2.
        for (v in listOf(false, true)) for (n in 0..2) {
            val p = object : PropertyDecl {
                override fun dispatchReceiver() = if (n > 0) 1 else null
                override fun extensionReceiver() = if (n > 1) 1 else null
                override fun isVar() = v
            }
            assertEquals((if (v) "Mutable" else "") + "PropertyImpl$n", d.createPropertyDescriptor(p, null)!!.javaClass.simpleName)
        }
        // T is at once a type, its own type constructor and a class, with the given supertypes and
        // classifier.
        class T(val c: ClassifierDecl?, vararg val s: TypeRef) : TypeRef, ClassifierDecl.TypeConstructor, ClassDecl {
            override fun typeConstructor() = this
            override fun supertypes() = s.asList()
            override fun declarationDescriptor() = c
        }
        val known = T(null)
        val cls = T(null, T(known), T(T(null)), T(object : ClassifierDecl { override fun typeConstructor() = known }), T(null))
        // neighbors returns only what the resolver accepts from the supertypes, which here is
        // known alone.
        assertEquals(listOf(known), TaggedDispatcher(0, ClassResolver { it.takeIf { it === known } }).neighbors(cls))
    }

    @Test
    fun factoriesInsetsRangesAndHolders() {
        val v = View(ctx)
        var parent: View? = null
        val f2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(p: View?, n: String, c: Context, a: AttributeSet?) = v.also { parent = p }
            override fun onCreateView(n: String, c: Context, a: AttributeSet?) = null
        }
        // Factory2 receives the parent and returns v. A plain Factory is called without a parent
        // and also returns v.
        assertEquals(listOf(v, v, v), listOf(TaggedDispatcher(f2).onCreateView(v, "x", ctx, null), parent,
            TaggedDispatcher(LayoutInflater.Factory { _, _, _ -> v }).onCreateView(null, "x", ctx, null)))
        val cl = CoordinatorLayout(ctx).apply { fitsSystemWindows = true }
        for (top in listOf(50, 0)) {
            TaggedDispatcher(7, cl).onApplyWindowInsets(cl, WindowInsetsState(WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build()))
            // The layout keeps the last insets it was given, and it is set not to draw only when
            // the top inset is 0.
            assertEquals(listOf(top, top == 0), listOf(cl.lastWindowInsets!!.systemWindowInsetTop, cl.willNotDraw()))
        }
        // A child's behavior is given the insets once, and what it consumes is handed back.
        var given = 0
        cl.addView(View(ctx).apply { fitsSystemWindows = true }, CoordinatorLayout.LayoutParams(1, 1).apply { behavior = object : CoordinatorLayout.Behavior<View>() {
            override fun onApplyWindowInsets(p: CoordinatorLayout, c: View, i: WindowInsetsCompat) = i.consumeSystemWindowInsets().also { given++ }
        } })
        val applied = TaggedDispatcher(7, cl).onApplyWindowInsets(cl, WindowInsetsState(WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 30, 0, 0)).build()))
        // The behavior ran once, the result is consumed, and the layout still records the 30-pixel
        // top inset.
        assertEquals(listOf(1, true, 30), listOf(given, applied.isConsumed, cl.lastWindowInsets!!.systemWindowInsetTop))

        var log = ""
        val ad = ConcatAdapter()
        ad.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(s: Int, c: Int) { log += "+$s$c" }
            override fun onItemRangeChanged(s: Int, c: Int, p: Any?) { log += "~$s$c$p" }
            override fun onItemRangeRemoved(s: Int, c: Int) { log += "-$s$c" }
            override fun onItemRangeMoved(f: Int, t: Int, n: Int) { log += "$f>$t" }
        })
        // Each call arrives as one observer event. Inserting 1,2 gives "+12", a change with
        // payload gives "~34p", removing 5,6 gives "-56", and moving 7 to 8 gives "7>8".
        TaggedDispatcher(0, RangeAdapter(ad)).run { forwardRange(1, 2); forwardRangeWithPayload(3, 4, "p"); notifyItemRangeRemoved(5, 6); forwardRangeMoved(7, 8) }
        assertEquals("+12~34p-567>8", log)

        val m = state.Model()
        // Kind 0 with a null value stores whatever accept receives as its value.
        assertSame(m, TaggedDispatcher(0, null).apply { accept(m) }.value)
        assertEquals(2, TaggedDispatcher(8).holder.kind)
        // Kind 1 holds a HashSet and a snapshot view that shows later additions to the set but
        // rejects writes.
        val set = TaggedDispatcher(1)
        val snap = set.snapshot as MutableSet<Any?>
        (set.value as HashSet<Any?>).add("a")
        assertEquals(setOf("a"), snap)
        assertThrows(UnsupportedOperationException::class.java) { snap.add("b") }

        val flag = Ref.BooleanRef()
        // The flag is set only for the target id, and the call returns null for both keys.
        for (key in listOf(ClassKey("x"), JvmClassIds.targetId)) {
            assertNull(TaggedDispatcher(0, flag).markIfTargetMatches(key, object : SourceElement {}))
            assertEquals(key == JvmClassIds.targetId, flag.element)
        }
        val fn = functions.SyntheticFunction()
        val copy = TaggedDispatcher(0, fn)
        // The builder chain with modality 1 returns the same function, while withModality(0)
        // throws a NullPointerException.
        assertSame(fn, copy.withDefaults().withModality(1).withKind(2).withNoArgs().build())
        assertThrows(NullPointerException::class.java) { copy.withModality(0) }
    }
}
