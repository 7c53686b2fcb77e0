// Stand-in for a minified task continuation interface (T1.e_2): L(Task) gives the next value.
package T1

import com.google.android.gms.tasks.Task

interface e_2 {
    fun L(task: Task<Any?>): Any
}
