package tasks

/** The producer side of a Task: whoever holds it completes the task. */
typealias TaskSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
