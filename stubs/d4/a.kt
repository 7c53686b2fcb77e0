// Stand-in for Play services' Continuation, minified as d4.a with then(Task) minified to L.
package d4

import com.google.android.gms.tasks.Task

interface a {
    fun L(task: Task<Any?>): Any
}
