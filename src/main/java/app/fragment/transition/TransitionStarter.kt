package app.fragment.transition

import android.util.Log
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Starts the transition for [transitionInfo] in [container] through the operation's
 * [handlingImpl][FragmentOperation.handlingImpl] and stores the effect to run afterwards
 * in [effectRunnable].
 */
internal class TransitionStarter(
    private val operation: FragmentOperation,
    private val container: ViewGroup,
    private val transitionInfo: Any,
    private val effectRunnable: Ref.ObjectRef<Runnable>,
) : () -> Unit {
    override fun invoke() {
        operation.run {
            val transitionImpl = handlingImpl.startTransitions(container, transitionInfo)
            // The result is stored before the null check, so a null result is still written to
            // operationTransition before the exception is thrown.
            operationTransition = transitionImpl
            // error throws IllegalStateException when no transition was started, which leaves
            // effectRunnable unchanged.
            transitionImpl ?: error("Unable to start transition $transitionInfo for container $container.")
        }

        // Set only after a successful start; running it completes the special effect on the same
        // container.
        effectRunnable.element = Runnable { operation.completeSpecialEffect(container) }

        // The check skips building the message unless verbose logging is enabled for this tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Started executing operations from ${operation.firstOperation} to ${operation.lastOperation}")
        }
    }
}
