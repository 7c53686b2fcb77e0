package app.dispatch2

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import app.parcel.RangeAdapter
import appset.AppSetClients
import appset.AppSetIdClient
import com.bumptech.glide.e_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.d_2
import com.google.android.gms.location.*
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import decl.ClassDecl
import decl.ClassifierDecl
import decl.PropertyDecl
import decl.SimpleFunctionDecl
import functions.SyntheticFunction
import fused.*
import insets.WindowInsetsState
import jvmnames.JvmClassIds
import kotlin.jvm.internal.v_2
import naming.ClassKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import reflectimpl.DeclarationContainer
import resolve.ClassResolver
import reflectimpl.FunctionImpl
import state.Model
import store.Registry
import tasks.TaskSource
import types.TypeRef
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaggedDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val fix = Location("fused").apply { latitude = 5.0; time = System.currentTimeMillis() }
    private val req = LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.Builder(1000).build()).build()

    private fun cfg(version: String, infos: String = ""","appInfos":[{"package_name":"q","app_id":"no"},{"package_name":"p","app_id":"new","client":{"x":2}},{"package_name":"p","app_id":"dup"}]""") =
        TaggedDispatcher("""{"configuration_version":"$version","client":{"app_id":"old","x":1}$infos}""".byteInputStream(), "p")

    private fun call(kind: Int, value: Any?, svc: FusedService, vararg features: d_2) =
        TaskSource<Any?>().also { TaggedDispatcher(kind, value).accept(FusedClientImpl(arrayOf(*features), svc), it) }.task

    @Test
    fun configReaderMergesTheAppsEntry() {
        val c = cfg("3.0")
        assertEquals(listOf("new", "old", "2", "dflt", "dflt"), listOf("/app_id", "/client/app_id", "/client/x", "/nope/x", "/client/").map { c.getStringByPath(it, "dflt") })
        assertEquals("InputStreamReader{config=${c.value.toString().hashCode()}}", "$c")
        assertEquals(listOf("new", "1"), cfg("2.0").run { listOf(getStringByPath("/client/app_id", ""), getStringByPath("/client/x", "")) })
        for (unchanged in listOf(cfg("2.5"), cfg("3.0", ""), cfg("x"))) assertEquals("old", unchanged.getStringByPath("/client/app_id", ""))
        assertEquals("d", TaggedDispatcher("{".byteInputStream(), "p").getStringByPath("/client/app_id", "d"))
    }

    @Test
    fun locationCallsCompleteTheirTasks() {
        val svc = FusedService()
        assertEquals(listOf(true, true, false), listOf(d_2("location_updates_with_callback", 1), d_2("get_current_location", 2), d_2("get_current_location", 1))
            .map { call(14, f_2(), svc, it).isComplete })
        val waiting = call(14, f_2(), svc)
        svc.update(fix)
        assertSame(fix, waiting.result)
        assertSame(fix, call(13, null, svc).result)
        for (f in listOf(arrayOf(d_2("location_updates_with_callback", 1)), arrayOf())) {
            val pi = PendingIntent.getBroadcast(ctx, 0, Intent("x"), PendingIntent.FLAG_IMMUTABLE)
            svc.receivers.add(pi)
            assertTrue(call(15, pi, svc, *f).isSuccessful && svc.receivers.isEmpty())
        }
        assertTrue((call(16, req, svc).result as LocationSettingsResponse).locationSettingsStates!!.isGpsUsable)
        svc.locationEnabled = false
        assertEquals(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, (call(16, req, svc).exception as ApiException).statusCode)
    }

    @Test
    fun badArgumentsAndFailuresReachTheCaller() {
        val svc = FusedService()
        for ((r, msg) in listOf(f_2(d = 0) to "durationMillis must be greater than 0", f_2(f = 3) to "throttle behavior 3 must be a ThrottleBehavior.THROTTLE_* constant",
            null to "locationSettingsRequest can't be null"))
            assertEquals(msg, assertThrows(IllegalArgumentException::class.java) { call(if (r == null) 16 else 14, r, svc) }.message)
        val src = TaskSource<Any?>()
        TaggedDispatcher(21, src).onComplete(Tasks.forResult(1))
        assertFalse(src.task.isComplete)
        val boom = RuntimeException("boom")
        TaggedDispatcher(21, src).onComplete(Tasks.forException<Any>(boom))
        assertSame(boom, src.task.exception)
    }

    @Test
    fun appSetIdFailuresAreTranslated() {
        val ex = Executors.newSingleThreadExecutor()
        val client = AppSetIdClient(ctx, ex)
        val t = TaggedDispatcher(5, AppSetClients(client))
        fun fail(code: Int) = t.translateAppSetIdTask(Tasks.forException<Any>(ApiException(Status(code)))) as Task<*>
        val retried = listOf(43001, 43002, 43003, 17).map { fail(it) }
        ex.shutdown()
        ex.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(List(4) { client.appSetId() }, retried.map { it.result })
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", fail(43000).exception!!.message)
        assertEquals("The operation to get app set ID timed out. Please try again later.", fail(15).exception!!.message)
        assertEquals(8, (fail(8).exception as ApiException).statusCode)
        val other = Tasks.forException<Any>(IOException())
        assertSame(other, t.translateAppSetIdTask(other))
    }

    @Test
    fun deliversLocationCallbacksAndClearsRegistrations() {
        val got = ArrayList<Any>()
        val cb = object : LocationCallback() {
            override fun onLocationResult(r: LocationResult) { got += r }
            override fun onLocationAvailability(a: LocationAvailability) { got += a }
        }
        val res = LocationResult.create(listOf(fix))
        TaggedDispatcher(17, res).deliverCallback(cb)
        TaggedDispatcher(18, LocationAvailability.zza).deliverCallback(cb)
        assertEquals(listOf(res, LocationAvailability.zza), got)
        val ll = LocationListener { got += it }
        for ((kind, l) in listOf(19 to cb, 20 to ll)) {
            val h = e_2.k(l, "t", DirectExecutor.INSTANCE)
            TaggedDispatcher(kind, if (kind == 19) CallbackRegistration(h) else ListenerRegistration(h)).deliverCallback(l)
            h.notifyListener(TaggedDispatcher(17, res))
        }
        assertEquals(2, got.size)
    }

    @Test
    fun profileInstallResultsAreLoggedAndReturned() {
        val codes = ArrayList<Int>()
        val r = object : ProfileInstallReceiver() {
            override fun onReceive(c: Context, i: Intent?) {
                TaggedDispatcher(0, this).reportInstallResult(i!!.getIntExtra("c", 0), IOException())
                codes += resultCode
            }
        }
        ctx.registerReceiver(r, IntentFilter("p"), Context.RECEIVER_EXPORTED)
        for (code in listOf(7, 10)) {
            ctx.sendOrderedBroadcast(Intent("p").putExtra("c", code), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(7, 10), codes)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf(Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertEquals(listOf("RESULT_IO_EXCEPTION", "RESULT_INSTALL_SKIP_FILE_SUCCESS"), logs.map { it.msg })
        assertTrue(logs[0].throwable is IOException && logs[1].throwable == null)
    }

    @Test
    fun reflectionProxiesAndSupertypes() {
        val box = DeclarationContainer()
        val d = TaggedDispatcher(box)
        val fn = object : SimpleFunctionDecl {}
        (d.visitFunctionDescriptor(fn, null) as FunctionImpl).run { assertTrue(container === box && descriptor === fn) }
        for (v in listOf(false, true)) for (n in 0..2) {
            val p = object : PropertyDecl {
                override fun dispatchReceiver() = if (n > 0) 1 else null
                override fun extensionReceiver() = if (n > 1) 1 else null
                override fun isVar() = v
            }
            assertEquals((if (v) "Mutable" else "") + "PropertyImpl$n", d.createPropertyDescriptor(p, null)!!.javaClass.simpleName)
        }
        class T(val decl: ClassifierDecl?, val sup: List<TypeRef> = listOf()) : TypeRef, ClassifierDecl.TypeConstructor, ClassDecl {
            override fun typeConstructor() = this
            override fun supertypes() = sup
            override fun declarationDescriptor() = decl
        }
        val known = T(null)
        val other = object : ClassifierDecl { override fun typeConstructor() = known }
        val cls = T(null, listOf(T(known), T(T(null)), T(other), T(null)))
        assertEquals(listOf("found"), TaggedDispatcher(0, ClassResolver { if (it === known) "found" else null }).neighbors(cls))
    }

    @Test
    fun viewsInsetsRangesAndHolders() {
        val v = View(ctx)
        var parent: View? = null
        val f2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(p: View?, n: String, c: Context, a: android.util.AttributeSet?) = v.also { parent = p }
            override fun onCreateView(n: String, c: Context, a: android.util.AttributeSet?) = null
        }
        assertSame(v, TaggedDispatcher(f2).onCreateView(v, "x", ctx, null))
        assertSame(v, parent)
        assertSame(v, TaggedDispatcher(LayoutInflater.Factory { _, _, _ -> v }).onCreateView(null, "x", ctx, null))

        val cl = CoordinatorLayout(ctx).apply { fitsSystemWindows = true }
        for (top in listOf(50, 0)) {
            val ins = WindowInsetsState(WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build())
            TaggedDispatcher(7, cl).onApplyWindowInsets(cl, ins)
            assertEquals(listOf(top, top == 0), listOf(cl.lastWindowInsets!!.systemWindowInsetTop, cl.willNotDraw()))
        }

        val log = ArrayList<String>()
        val ad = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 0
            override fun onCreateViewHolder(p: android.view.ViewGroup, t: Int) = throw Error()
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) {}
        }
        ad.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(s: Int, c: Int) { log += "ins $s $c" }
            override fun onItemRangeChanged(s: Int, c: Int, p: Any?) { log += "chg $s $c $p" }
            override fun onItemRangeRemoved(s: Int, c: Int) { log += "rem $s $c" }
            override fun onItemRangeMoved(f: Int, t: Int, n: Int) { log += "mov $f $t" }
        })
        TaggedDispatcher(0, RangeAdapter(ad)).run { forwardRange(1, 2); forwardRangeWithPayload(3, 4, "p"); notifyItemRangeRemoved(5, 6); forwardRangeMoved(7, 8) }
        assertEquals(listOf("ins 1 2", "chg 3 4 p", "rem 5 6", "mov 7 8"), log)

        val m = Model()
        assertSame(m, TaggedDispatcher(0, null).apply { accept(m) }.value)
        assertEquals(2, TaggedDispatcher(8).holder.kind)
        val set = TaggedDispatcher(1)
        val snap = set.snapshot
        (set.value as HashSet<Any?>).add("a")
        assertEquals(setOf("a"), snap)
        assertThrows(UnsupportedOperationException::class.java) { (snap as MutableSet<Any?>).add("b") }

        val flag = v_2()
        assertNull(TaggedDispatcher(0, flag).markIfTargetMatches(ClassKey("x"), object : source.SourceElement {}))
        assertFalse(flag.a)
        TaggedDispatcher(0, flag).markIfTargetMatches(JvmClassIds.targetId, object : source.SourceElement {})
        assertTrue(flag.a)

        val fn = SyntheticFunction()
        val copy = TaggedDispatcher(0, fn)
        assertSame(fn, copy.withDefaults().withModality(1).withKind(2).withNoArgs().withName(naming.Identifier("n")).build())
        assertThrows(NullPointerException::class.java) { copy.withKind(0) }
    }
}
