// Stand-in for AndroidX's arch Function, minified as Q2.d_2.
package Q2

interface d_2<I, O> {
    fun apply(value: I): O
}
