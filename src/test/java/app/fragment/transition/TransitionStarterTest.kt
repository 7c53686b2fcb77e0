/*
 * Tests that invoking a TransitionStarter asks the operation's lambda for a transition for the
 * given container and name. When one is returned, the starter stores it on the operation and sets
 * the effect. When none is returned, it throws and leaves both unchanged.
 */
package app.fragment.transition

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class TransitionStarterTest {
    private val container = FrameLayout(RuntimeEnvironment.getApplication())
    private val effect = Ref.ObjectRef<Runnable>()

    @Test
    fun startsTheTransitionAndStoresTheEffect() {
        val started = Any()
        // The lambda returns the transition only for this container and the name "fade", and null
        // otherwise.
        val operation = FragmentOperation({ c, info -> started.takeIf { c === container && info == "fade" } }, "a", "b")
        TransitionStarter(operation, container, "fade", effect)()
        assertSame(started, operation.operationTransition)
        // The stored effect must be a runnable that can be run without error.
        effect.element.run()
    }

    @Test
    fun failsWithTheMessageWhenNoneStarts() {
        val previous = Runnable {}
        effect.element = previous
        val operation = FragmentOperation({ _, _ -> null }, "a", "b")
        // The message names both the transition and the container's string form.
        val error = assertThrows(IllegalStateException::class.java) { TransitionStarter(operation, container, "fade", effect)() }
        assertEquals("Unable to start transition fade for container $container.", error.message)
        assertNull(operation.operationTransition)
        // On failure, the earlier effect is kept rather than replaced.
        assertSame(previous, effect.element)
    }
}
