/*
 * Wraps a MutableStateFlow seeded with a first value; instances come only from of().
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow

/** An observable value holder. */
class StateValue<T> private constructor(initial: T) {
    @JvmField
    val flow = MutableStateFlow(initial)

    companion object {
        @JvmStatic
        fun <T> of(initial: T) = StateValue(initial)
    }
}
