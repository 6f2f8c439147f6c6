package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** After a successful fetch of the remote configuration: the fetched values become the active ones. */
public final class FetchResultHandler implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigReader reader;

    public FetchResultHandler(RemoteConfigReader reader) {
        this.reader = reader;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return reader.store.activate();
    }
}
