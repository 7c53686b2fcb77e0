// Stand-in for Glide's Resource<T> (minified e1.z_2): get() the value, a() recycle it.
package e1

interface z_2<T> {
    fun get(): T
    fun a()
}
