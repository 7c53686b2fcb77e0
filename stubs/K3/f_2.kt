// Stand-in for RxJava 2's Functions.toFunction adapters, minified as K3.f_2: kind 14 turns a Function3 into
// the array function zip and combineLatest take (io.reactivex.internal.functions.Functions).
package K3

import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.internal.functions.Functions

class f_2(kind: Int, fn: Function3<Any, Any, Any, Any>) : Function<Array<Any>, Any> by Functions.toFunction(fn)
