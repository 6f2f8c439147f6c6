package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * After a successful fetch of the remote configuration: the fetched values become the active ones,
 * then the reader's listeners (see {@link RemoteConfigReader#cache}) are told so they reread them.
 */
public final class FetchResultHandler implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigReader reader;

    public FetchResultHandler(RemoteConfigReader reader) {
        this.reader = reader;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        Task<Boolean> activated = reader.store.activate();
        activated.addOnSuccessListener(changed -> reader.cache.submit(listener -> {
            if (listener instanceof OnEnginesChangedListener) {
                ((OnEnginesChangedListener) listener).onComplete();
            }
            return UnitValue.INSTANCE;
        }));
        return activated;
    }
}
