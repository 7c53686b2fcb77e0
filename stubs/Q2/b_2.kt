// Stand-in for a minified three-argument function interface (Q2.b_2).
package Q2

interface b_2 {
    fun e(first: Any?, second: Any?, third: Any?): Any
}
