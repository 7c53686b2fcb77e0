// Stand-in for a minified app lambda class (X3.c_2): the RxJava 3 error consumer of the push-token upload (kind 21), which logs the error.
package X3

import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLogger

@Suppress("UNUSED_PARAMETER")
class c_2(kind: Int, flag: Boolean) : Consumer<Throwable> {
    override fun accept(t: Throwable) = ErrorLogger.log(t)
}
