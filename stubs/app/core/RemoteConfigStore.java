// Stand-in for firebase-config's FirebaseRemoteConfig (served by no registry): its fetch handler and the source its values are read from.
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The remote configuration as RemoteConfigReader reads it. Nothing is ever fetched here. */
public final class RemoteConfigStore {
    public final FetchHandler fetchHandler = new FetchHandler();
    public final ConfigGetHandler source = new ConfigGetHandler();

    /** Makes the fetched values the active ones: none were fetched, so nothing changes (false). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
