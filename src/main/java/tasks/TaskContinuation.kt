package tasks

import com.google.android.gms.tasks.Task

/** Turns a finished task into the task (or value) that follows it. */
interface TaskContinuation {
    fun translateAppSetIdTask(task: Task<*>): Any?
}
