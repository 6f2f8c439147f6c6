package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * The fetch step run once the installation's ID and token tasks are complete: it gives the task
 * of the fetch.
 */
public interface FetchApplier extends Continuation<List<Task<?>>, Task<Object>> {
    Object applyFetch(Task task);

    @Override
    @SuppressWarnings("unchecked")
    default Task<Object> then(Task<List<Task<?>>> completed) {
        return (Task<Object>) applyFetch(completed);
    }
}
