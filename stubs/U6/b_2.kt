// Stand-in for a merged RxJava 2 Single operator, minified as U6.b_2: kind 1 maps the value (see U6.e_2).
package U6

import io.reactivex.SingleObserver
import io.reactivex.SingleSource

class b_2(private val source: SingleSource<*>, private val fn: Any, private val kind: Int) : H6.l_2<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) = operate(source, fn, kind).subscribe(observer)
}
