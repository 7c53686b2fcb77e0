// Stand-in for a minified Kotlin function object (c6.h_2.e): turns a value into an Observable of it.
package c6

object h_2 {
    @JvmField
    val e: (Any?) -> Any? = { value -> H6.e_2.of(io.reactivex.Observable.just(value!!)) }
}
