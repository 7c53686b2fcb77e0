/*
 * Round-trips one sample of each Parcelable type through TypedParcelCreator, which picks what to
 * read by the integer it is built with. For each sample, the test writes with writeToParcel and
 * reads with the creator of the sample's index. It then checks the bytes consumed, a reflective
 * dump of the fields, the array type from newArray and the type stored in the class's CREATOR. Two
 * more tests build SafeParcel frames by hand with SafeParcelWriter to check skipped unknown
 * fields, defaults on an empty frame and rejection of an overrun.
 */
package app.parcel

import android.app.*
import android.content.Intent
import android.os.*
import android.widget.RemoteViews
import androidx.versionedparcelable.*
import auth.*
import com.google.android.gms.common.*
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import internal.*
import location.*
import metrics.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import payload.*
import payment.*
import serialization.SafeRecord
import java.lang.reflect.Modifier

/**
 * Runs on a plain Application, so the app's own application class is not started for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedParcelCreatorTest {
    /**
     * Bundles have no value equality, so dump compares them by this one key only; b dumps as v.
     */
    private val b = Bundle().apply { putString("k", "v") }
    /**
     * dump prints binders and pending intents as their class name, so identity between original
     * and copy is not checked.
     */
    private val bin = Binder()

    /**
     * Builds a structural string for comparison. SafeRecord, Feature and ConnectionResult list
     * their non-static fields sorted by name and dumped recursively, arrays go through
     * deepToString, lists dump each element, and anything else uses toString.
     */
    private fun dump(o: Any?): String = when (o) {
        is SafeRecord, is Feature, is ConnectionResult -> o.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.sortedBy { it.name }
            .joinToString(prefix = "{") { f -> f.isAccessible = true; f.name + "=" + dump(f.get(o)) }
        is ByteArray, is IntArray, is Array<*> -> java.util.Arrays.deepToString(arrayOf(o))
        is List<*> -> o.joinToString(prefix = "[") { dump(it) }
        is Bundle -> "" + o.getString("k")
        is RemoteViews -> "" + o.layoutId
        is ParcelImpl -> "" + o.getVersionedParcel<VersionedParcelable>()
        is Binder, is PendingIntent -> o.javaClass.simpleName
        else -> "$o"
    }

    /**
     * Wraps the given field writers in one SafeParcel object header, whose finish call fills in
     * the length, then rewinds the parcel for reading.
     */
    private fun frame(vararg f: (Parcel) -> Unit) =
        Parcel.obtain().apply { val h = W.beginObjectHeader(this); f.forEach { it(this) }; W.finishObjectHeader(this, h); setDataPosition(0) }

    @Test
    fun readsEachType() {
        val app = RuntimeEnvironment.getApplication()
        val pi = PendingIntent.getBroadcast(app, 0, Intent("x"), PendingIntent.FLAG_IMMUTABLE)
        val rect = RectBounds().apply { position = 1; direction = 2; enabled = true; offsets = intArrayOf(3, 4) }
        val lr = LocationRequestData(LocationRequest.Builder(5000).build(), listOf(ParcelableItem()), true, true, true, true, 7)
        val tv = TypedValueRecord(1, "n", 3, 4, 5f, "t", "o", 8.0)
        val tr = TimedRecord("e", BundleWrapper(b), "o", 5)
        val mk = MaskRecord().apply { type = 2; value = "m" }
        val bs = byteArrayOf(1, 2)
        // Order matters: a sample's index is the type number passed to TypedParcelCreator. That is
        // why MaskRecord at index 27 and PaymentRecord at 26 match the numbers used below, and
        // inserting an entry shifts every later type.
        listOf<Parcelable>(
            SizeInfo().apply { width = 3; height = 4; locked = true }, rect,
            ListBounds().apply { position = 1; offset = 2; offsetCount = 1; offsets = intArrayOf(3); lookupCount = 2; lookup = intArrayOf(4, 5); reversed = true; fromEnd = true; rightToLeft = true; items = arrayListOf(rect) },
            SessionRequest(2, bin, bin, pi, "t"), lr, ClientConfig(3, lr, bin, bin, pi, bin, "c"),
            ClientInfo(1, "n", "p", "t", listOf(Feature("f", 3)), ClientInfo(2, null, null, null, null, null)),
            StatusResult(Status(7)), ByteRecordB(bs), ByteRecordC(bs), ByteRecordD(bs), IntentRecord(pi),
            RemoteViewsRecord().apply { names = arrayOf("a"); ids = intArrayOf(4); views = RemoteViews(app.packageName, 7); data = bs },
            LatLng(1.5, 2.5), SearchResultRecord("p", "o", tv, 5, true, "t", tr, 9, tr, 11, tr), BundleHolder(b), BundleWrapper(b), tr,
            CountedRecord("c", 3, 2),
            DetailedRecord("a", "b", "c", "d", 6, 7, "e", false, true, 11, "f", 13, 14, 15, false, true, "g", false, 22, listOf("h"), "i", "j", "k", "l", true, 29, 30, "m", 32, 34, "n", "o"),
            tv, ParcelImpl(null), IntentExtra(1, 2, Intent("i")), StringListRecord("n", listOf("a")),
            ConnectionRecord(4, ConnectionResult(2), ConnectionOptions()),
            AddressRecord().apply { name = "n"; cardInfo = CardInfoRecord(); address = UserAddress(); mask = mk; description = "d"; extras = b; token = "t"; metadata = b },
            PaymentRecord().apply {
                emailRequired = true; phoneRequired = true; cardRequirements = CardRequirements(); shippingRequired = true; shipping = ShippingRecord()
                methods = arrayListOf(1, 2); defaults = DefaultRecord(3, b); transaction = TransactionRecord(); enabled = false; payload = "x"; bytes = bs; extras = b
            },
            mk, DefaultRecord(2, b)
        ).forEachIndexed { t, o ->
            val p = Parcel.obtain()
            o.writeToParcel(p, 0)
            val end = p.dataPosition()
            // A trailing -1 after the object means a reader that runs past the end would consume
            // it and fail the position check.
            p.writeInt(-1)
            p.setDataPosition(0)
            val r = TypedParcelCreator(t).createFromParcel(p)
            // The creator must stop exactly where writeToParcel ended.
            assertEquals(end, p.dataPosition())
            assertEquals(dump(o), dump(r))
            assertSame(o.javaClass, TypedParcelCreator(t).newArray(1).javaClass.componentType)
            // LatLng and ParcelImpl come from libraries with their own CREATOR, so only the app's
            // records are checked for the type number.
            if (o !is LatLng && o !is ParcelImpl) assertEquals(t, (o.javaClass.getField("CREATOR").get(null) as TypedParcelCreator).type)
        }
    }

    @Test
    fun skipsUnknownFieldsAndKeepsDefaults() {
        // Field 9 is not a MaskRecord field and is skipped, field 3 fills value, and type keeps
        // its default 0, giving 0 m.
        val m = TypedParcelCreator(27).createFromParcel(frame({ W.writeString(it, 9, "u", false) }, { W.writeString(it, 3, "m", false) })) as MaskRecord
        assertEquals("0 m", "${m.type} ${m.value}")
        // An empty frame reads back as an object holding only its defaults.
        fun <T> empty(t: Int) = TypedParcelCreator(t).createFromParcel(frame()) as T
        assertEquals(Long.MAX_VALUE, empty<LocationRequestData>(4).timeLimit)
        assertEquals(1, empty<ClientConfig>(5).type)
        assertTrue(empty<PaymentRecord>(26).enabled)
        // The defaults read back are flag9 and flag16 true, count30 100, time11 Int.MIN_VALUE,
        // four empty texts and a null optional21.
        assertEquals("true true 100 -2147483648 [, , , ] null", empty<DetailedRecord>(19).run { "$flag9 $flag16 $count30 $time11 ${listOf(text25, text26, text31, text36)} $optional21" })
    }

    @Test
    fun rejectsAnOverrun() {
        // The first int is written by hand instead of by beginObjectHeader, followed by one int
        // field; the creator must throw IllegalStateException rather than read this frame.
        val overrun = Parcel.obtain().apply { writeInt(0x00044F45); W.writeInt(this, 1, 5); setDataPosition(0) }
        assertThrows(IllegalStateException::class.java) { TypedParcelCreator(27).createFromParcel(overrun) }
    }
}
