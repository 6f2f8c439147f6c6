package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion side of a Play services task (TaskCompletionSource); as a CompletionCallback a
 * success sets the task's result and an error its exception.
 */
public class TaskCompletion extends TaskCompletionSource<Object> implements CompletionCallback {
    @Override
    public void onSuccess(Object result) {
        setResult(result);
    }

    @Override
    public void onError(Exception error) {
        setException(error);
    }
}
