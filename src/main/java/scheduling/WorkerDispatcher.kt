package scheduling

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher that app scopes run on. */
class WorkerDispatcher(@JvmField val dispatcher: CoroutineDispatcher)
