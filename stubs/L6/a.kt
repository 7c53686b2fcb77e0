// Stand-in for RxJava 2's Action, minified as L6.a (declared here without RxJava's strict @NonNull types).
package L6

interface a {
    fun run()
}
