package scopes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A coroutine scope bound to its own job and dispatcher. */
class BoundScope(override val coroutineContext: CoroutineContext) : CoroutineScope
