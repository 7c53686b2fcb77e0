/*
 * Exercises the dialog helpers on an AboutActivity: AppDialogBuilder's layout and button handling,
 * BindingClickListener and BackKeyListener acting on a PanelController, and DismissListener
 * keeping a DialogRegistry current. Panel tests put a LinearLayout inside a FrameLayout and judge
 * closing by whether it was removed from its parent.
 */
package app.dialog

import android.app.Dialog
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import binding.Binding
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.about.AboutActivity
import dialogs.BuiltDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import panel.PanelController

@RunWith(RobolectricTestRunner::class)
class DialogTest {
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    @Test
    fun builtDialogButtonDismissesThenActs() {
        val ran = mutableListOf<String>()
        // lateinit so the pickup action can read built.dialog, which exists once build() returns
        // and before any click.
        lateinit var built: BuiltDialog
        val builder = AppDialogBuilder(activity, iconResId = R.drawable.ic_close)
        builder.setTitle(R.string.auth_screen_title)
        builder.setMessage(R.string.error_unknown)
        builder.addButton(R.string.option_delivery) { ran += "delivery" }
        // Records whether the dialog is still showing when the action runs.
        builder.addButton(R.string.option_pickup) { ran += "pickup, showing ${built.dialog.isShowing}" }
        built = builder.build()
        built.show()
        val d = built.dialog
        for (id in intArrayOf(R.id.titleText, R.id.messageText, R.id.iconImage)) {
            assertEquals(View.VISIBLE, d.findViewById<View>(id)!!.visibility)
        }
        assertEquals(activity.getString(R.string.auth_screen_title), d.findViewById<TextView>(R.id.titleText)!!.text)
        assertEquals(activity.getString(R.string.error_unknown), d.findViewById<TextView>(R.id.messageText)!!.text)
        assertNotNull(d.findViewById<ImageView>(R.id.iconImage)!!.drawable)
        val row = d.findViewById<LinearLayoutCompat>(R.id.buttonsLayout)!!
        // No orientation was passed, so the builder's default is horizontal.
        assertEquals(LinearLayoutCompat.HORIZONTAL, row.orientation)
        assertEquals(
            listOf(activity.getString(R.string.option_delivery), activity.getString(R.string.option_pickup)),
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        )
        row.getChildAt(1).performClick()
        // Only the clicked button's action ran, and it found the dialog already closed, so
        // dismissal comes first.
        assertEquals(listOf("pickup, showing false"), ran)
    }

    @Test
    fun emptyTextsAndNoIconAreHiddenAndButtonsStack() {
        // An empty title and no message or icon: all three views must be gone, not just blank.
        val d = AppDialogBuilder(activity, title = "", buttonsOrientation = AppDialogBuilder.ButtonsOrientation.VERTICAL).build().dialog
        for (id in intArrayOf(R.id.titleText, R.id.messageText, R.id.iconImage)) {
            assertEquals(View.GONE, d.findViewById<View>(id)!!.visibility)
        }
        assertEquals(LinearLayoutCompat.VERTICAL, d.findViewById<LinearLayoutCompat>(R.id.buttonsLayout)!!.orientation)
    }

    @Test
    fun panelButtonsCloseThePanelAndRunItsActions() {
        val ran = mutableListOf<String>()
        // With false first, back does not close the panel, as the back-key test shows; the two
        // lambdas are the kind 0 and kind 1 actions.
        val owner = PanelController(false, { ran += "positive" }, { ran += "back" })
        val parent = FrameLayout(activity)
        val panel = LinearLayout(activity)
        for (kind in 0..1) {
            // Re-added each pass because the previous click took the panel out of its parent.
            parent.addView(panel)
            // onClick gets null, so the listener must not need the clicked view.
            BindingClickListener(owner, Binding(panel), kind).onClick(null)
            assertNull(panel.parent)
        }
        assertEquals(listOf("positive", "back"), ran)
    }

    @Test
    fun backIsConsumedAndClosesOnlyWhenCancelable() {
        val parent = FrameLayout(activity)
        val panel = LinearLayout(activity).also(parent::addView)
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // With false, back is still consumed but the panel stays.
        assertTrue(BackKeyListener(PanelController(false, {}, {}), panel).onKey(panel, KeyEvent.KEYCODE_BACK, back))
        assertSame(parent, panel.parent)
        // A key other than back is not consumed, and a null event is accepted.
        assertFalse(BackKeyListener(PanelController(true, {}, {}), panel).onKey(panel, KeyEvent.KEYCODE_ENTER, null))
        assertSame(parent, panel.parent)
        assertTrue(BackKeyListener(PanelController(true, {}, {}), panel).onKey(panel, KeyEvent.KEYCODE_BACK, back))
        assertNull(panel.parent)
    }

    @Test
    fun dismissedDialogLeavesTheRegistry() {
        val registry = DialogRegistry()
        val dialog = Dialog(activity)
        registry.dialogs += dialog
        dialog.setOnDismissListener(DismissListener(registry, dialog))
        dialog.show()
        dialog.dismiss()
        // Dialog delivers its dismiss callback through the main looper, so it must be idled before
        // the registry is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(registry.dialogs.isEmpty())
    }
}
