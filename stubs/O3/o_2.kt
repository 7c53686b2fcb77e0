// Stand-in for Moshi.Builder (minified O3.o_2): keeps factories and adapter objects in the order added, for e5.I_2.
package O3

class o_2(x: Int) {
    @JvmField
    val a = ArrayList<Any>()

    fun a(factory: e5.f_2) {
        a.add(factory)
    }

    fun b(adapter: Any) {
        a.add(adapter)
    }
}
