/*
 * Shares one WorkerDispatcher over Dispatchers.Main, created when the object first loads.
 */
package scopes

import kotlinx.coroutines.Dispatchers
import scheduling.WorkerDispatcher

/** The main-thread dispatcher. */
object MainDispatcherSource {
    @JvmField
    val dispatcher = WorkerDispatcher(Dispatchers.Main)
}
