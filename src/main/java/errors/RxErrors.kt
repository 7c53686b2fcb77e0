package errors

import io.reactivex.exceptions.Exceptions

/** The errors RxJava raises around a subscription. */
object RxErrors {
    /** The NullPointerException RxJava throws when subscribeActual fails; fatal errors are rethrown. */
    @JvmStatic
    fun subscribeActualFailed(cause: Throwable): Throwable {
        Exceptions.throwIfFatal(cause)
        return NullPointerException("subscribeActual failed").initCause(cause)
    }
}
