package fused

import tasks.TaskSource

/** Status callback of an update request. */
class StatusCallback(result: Any?, completion: TaskSource<Any?>) : CompletionCallback(result, completion)
