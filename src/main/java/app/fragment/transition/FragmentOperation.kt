package app.fragment.transition

import android.transition.TransitionManager
import android.view.ViewGroup

/** A fragment transition between [firstOperation] and [lastOperation], started through [handlingImpl]. */
class FragmentOperation(val handlingImpl: Impl, val firstOperation: Any?, val lastOperation: Any?) {
    var operationTransition: Any? = null

    /** Ends the transitions running in [container]. */
    fun completeSpecialEffect(container: ViewGroup) = TransitionManager.endTransitions(container)

    fun interface Impl {
        /** Starts the transition described by [transitionInfo] in [container]; null when none starts. */
        fun startTransitions(container: ViewGroup, transitionInfo: Any): Any?
    }
}
