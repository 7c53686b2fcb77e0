package work

import appset.AppSetIdClient
import tasks.TaskSource

/** Completes [source] with the client's app-set id (kind 1, the only kind queued). */
class TaggedRunnable(private val client: AppSetIdClient, val kind: Int, private val source: TaskSource<Any?>) : Runnable {
    override fun run() {
        try {
            source.setResult(client.appSetId())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
