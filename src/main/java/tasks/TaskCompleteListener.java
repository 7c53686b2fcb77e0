package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/** Hears a task's completion; raw, so an implementer's onComplete takes a Task of any result type. */
@SuppressWarnings("rawtypes")
public interface TaskCompleteListener extends OnCompleteListener {
}
