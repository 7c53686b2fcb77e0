/*
 * Checks several roles of TaggedValue, each chosen by the constructor it is built with. An
 * activity gives a value whose fields feed buildDialog, and a BottomSheetBehavior with a state
 * gives perform. A list gives a cursor with hasMore, a map gives cachePattern, the no-argument
 * form gives transcode, and a SparseArray of AdapterWrapper gives view-type lookups. Each test
 * builds a fresh TaggedValue and checks the effects of one role only.
 */
package app.parcel

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvavik.deliveryguru.ui.about.AboutActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * Native graphics make bitmap encoding real, so the transcode test can compare JPEG bytes exactly.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaggedValueTest {
    /**
     * A started activity supplies the context and theme the dialogs and views need; JUnit creates
     * a new one for each test.
     */
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    @Test
    fun buildsTheAlertDialogFromItsParams() {
        val tagged = TaggedValue(activity)
        val params = tagged.value as h.c_2
        var keys = 0
        params.d = "Pick one"
        params.c = ColorDrawable(Color.RED)
        params.g = ArrayAdapter(activity, android.R.layout.simple_list_item_1, arrayOf("a", "b"))
        params.i = true
        // With i true and j set to 1, the list is expected in single-choice mode with item 1
        // checked.
        params.j = 1
        // Returns true to consume the key; keys counts the calls, so the dispatch below must reach
        // the listener exactly once.
        params.f = DialogInterface.OnKeyListener { _, _, _ -> keys++; true }
        val dialog = tagged.buildDialog()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pick one", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertSame(params.c, dialog.findViewById<ImageView>(android.R.id.icon)!!.drawable)
        val list = dialog.f.e
        assertSame(params.g, list.adapter)
        assertEquals(ListView.CHOICE_MODE_SINGLE, list.choiceMode)
        assertEquals(1, list.checkedItemPosition)
        // Cancelable although no field for it was set in this test.
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        assertEquals(1, keys)
    }

    @Test
    fun customTitleReplacesTitleAndIcon() {
        val tagged = TaggedValue(activity)
        val params = tagged.value as h.c_2
        val custom = TextView(activity)
        // With e set, the title text and icon set next are expected to have no effect.
        params.e = custom
        params.d = "ignored"
        params.c = ColorDrawable(Color.RED)
        val dialog = tagged.buildDialog()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(custom.isAttachedToWindow)
        // These fields of dialog.f stay null here; e held the list in the previous test, but no
        // adapter is set now.
        assertNull(dialog.f.d)
        assertNull(dialog.f.k)
        assertNull(dialog.f.e)
    }

    @Test
    fun bottomSheetActionSetsTheStateAndIsHandled() {
        val behavior = BottomSheetBehavior<View>()
        // perform returns true to report the action handled and moves the behavior to the given
        // state.
        assertTrue(TaggedValue(behavior, BottomSheetBehavior.STATE_EXPANDED, 0).perform(View(activity), null))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
    }

    @Test
    fun hasMoreWhileTheCursorIsInTheList() {
        val cursor = TaggedValue(arrayListOf("a"))
        assertTrue(cursor.hasMore())
        // number is the cursor index: with one item, index 0 has more and index 1 does not, and an
        // empty list has none at index 0.
        cursor.number++
        assertFalse(cursor.hasMore())
        assertFalse(TaggedValue(ArrayList<Any>()).hasMore())
    }

    @Test
    fun cachePatternPutsIntoTheMap() {
        val map = w4.a<Any?, Any?>(4)
        val pattern = Pattern.compile("\\d+")
        // cachePattern stores the pattern under its key in the map given to the constructor, where
        // it can be read back by that key.
        TaggedValue(map, 0, 0).cachePattern("digits", pattern)
        assertSame(pattern, map["digits"])
    }

    @Test
    fun transcodesBitmapsToJpegAtQuality100AndRecycles() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        var recycled = false
        val bytes = TaggedValue().transcode(object : Resource<Bitmap> {
            override fun getResourceClass() = Bitmap::class.java
            override fun get() = bitmap
            override fun getSize() = 0
            override fun recycle() { recycled = true }
        }, Options()).get()
        // Encoding the same bitmap again works because the test's recycle only sets a flag; equal
        // bytes mean JPEG at quality 100.
        val expected = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        assertArrayEquals(expected, bytes)
        // transcode must recycle the input resource once it has encoded it.
        assertTrue(recycled)
    }

    @Test
    fun wrapperLookupFindsBinderTypesAndRejectsUnknownOnes() {
        val storage = TaggedValue(SparseArray<AdapterWrapper>(), 0, 0)
        val wrapper = AdapterWrapper(ConcatAdapter())
        // The number from a(5) is used as a global view type that maps back to this wrapper; the
        // number one above it is unknown and throws with a message naming that type.
        val global = storage.createBinder(wrapper).a(5)
        assertSame(wrapper, storage.getWrapperForViewType(global))
        val error = assertThrows(IllegalArgumentException::class.java) { storage.getWrapperForViewType(global + 1) }
        assertEquals("Cannot find the wrapper for global view type ${global + 1}", error.message)
    }
}
