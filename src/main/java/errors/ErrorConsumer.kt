package errors

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs an error of a background stream (kind 19: the active orders updates). */
class ErrorConsumer(val kind: Int, val flag: Boolean) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
