/*
 * Checks the generated-style binding classes: ProfileBinding.bind over the profile_summary layout,
 * its error for a missing view, and the constructors of ProfileBinding, CartBinding and
 * OrderDetailBinding. bind looks up each required view by ID and sets mode to 3. Each field is
 * tied to the ID that the asserts give, which is not always the one its name suggests. A required
 * view that cannot be found raises a NullPointerException naming the full resource ID. The
 * constructors take the root first and the child views after it.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvavik.deliveryguru.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = LayoutInflater.from(context).inflate(R.layout.profile_summary, null) as ViewGroup

    @Test
    fun bindsTheSummaryLayout() {
        val binding = ProfileBinding.bind(root)
        assertEquals(3, binding.mode)
        assertSame(root, binding.root)
        // The submit button field holds the root view itself.
        assertSame(root, binding.submitButton)
        assertSame(root.findViewById<View>(R.id.totalText), binding.statusChip)
        assertSame(root.findViewById<View>(R.id.stateText), binding.totalText)
        assertSame(root.findViewById<View>(R.id.phoneInputInput), binding.headerView)
    }

    @Test
    fun missingViewIsNamed() {
        // Removing one required view is enough to make bind throw.
        root.removeView(root.findViewById(R.id.cityField))
        val error = assertThrows(NullPointerException::class.java) { ProfileBinding.bind(root) }
        assertEquals("Missing required view with ID: com.telvavik.deliveryguru:id/cityField", error.message)
    }

    @Test
    fun eachModeReturnsItsRoot() {
        val coordinator = CoordinatorLayout(context)
        val constraint = ConstraintLayout(context)
        val frame = FrameLayout(context)
        // The child views may all be null; root always returns the first argument.
        assertSame(coordinator, ProfileBinding(coordinator, null, null, null, null, null, null, null, null, null, null, null, null, null).root)
        assertSame(constraint, CartBinding(constraint, null, frame, null, null, null, null, null, null, null, null).root)
        // The cast to ProfileBinding? selects the constructor whose last parameter takes a
        // ProfileBinding.
        assertSame(frame, CartBinding(frame, null, null, null, null, null, null, null, null, null, null as ProfileBinding?).root)
        assertSame(constraint, OrderDetailBinding(
            constraint, null, null, null, null, null, frame, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null
        ).root)
        assertSame(frame, OrderDetailBinding(
            frame, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null
        ).root)
    }
}
