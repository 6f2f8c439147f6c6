package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Success continuations of Play services tasks; one class serves several call sites and the id
 * picks the step. Id 25: drops the fetch response, so the fetch completes with null.
 */
public final class IndexedCallback implements SuccessContinuation {
    public final int id;

    public IndexedCallback(int id) {
        this.id = id;
    }

    @Override
    public final Task then(Object result) {
        switch (this.id) {
            case 25:
                return Tasks.forResult(null);
            default:
                throw new IllegalStateException("No callback with id " + this.id);
        }
    }
}
