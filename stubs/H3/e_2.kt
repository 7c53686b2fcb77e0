// Stand-in for Firebase's ComponentFactory, minified as H3.e_2 with create minified to d.
package H3

interface e_2<T> {
    fun d(container: t_2): T
}
