package app.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * The listeners waiting for one event (a Play services task that completes when it happens):
 * each registered listener is told once, on its executor, when the task completes.
 */
public final class ListenerSet extends TaskCompletionSource<Object> {
    public void register(Executor executor, OnSuccessListener<Object> listener) {
        getTask().addOnSuccessListener(executor, listener);
    }
}
