// Stand-in for Firebase's ComponentContainer, minified as H3.t_2 with setOf minified to A.
package H3

interface t_2 {
    fun A(cls: Class<*>): Any?
}
