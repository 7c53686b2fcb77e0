/*
 * Wraps Tasks.forException to return a Task already failed with the exception.
 */
package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskFactory {
    @JvmStatic
    fun failed(e: Exception): Task<Any?> = Tasks.forException(e)
}
