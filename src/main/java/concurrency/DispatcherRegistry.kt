/*
 * Holds one WorkerDispatcher over Dispatchers.Default as a static Java field.
 */
package concurrency

import kotlinx.coroutines.Dispatchers
import scheduling.WorkerDispatcher

/** The shared background dispatchers. */
object DispatcherRegistry {
    @JvmField
    val defaultDispatcher = WorkerDispatcher(Dispatchers.Default)
}
