// Stand-in for RxJava 2's ObjectHelper, minified as N6.a: hands on to io.reactivex.internal.functions.ObjectHelper.
package N6

import io.reactivex.internal.functions.ObjectHelper

object a {
    @JvmStatic
    fun <T> b(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)
}
