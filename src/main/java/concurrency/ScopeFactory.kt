package concurrency

import kotlinx.coroutines.Job
import scheduling.WorkerDispatcher
import scopes.BoundScope

object ScopeFactory {
    /** A scope with a fresh job that runs on the dispatcher. */
    @JvmStatic
    fun create(dispatcher: WorkerDispatcher) = BoundScope(Job() + dispatcher.dispatcher)
}
