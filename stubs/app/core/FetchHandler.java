// Stand-in for firebase-config's ConfigFetchHandler (served by no registry): Firebase isn't set up here, so Firebase Installations gives no installation ID or token, and the configuration server cannot be reached: every fetch is refused.
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Fetches the remote configuration. */
public final class FetchHandler {
    /** Headers sent with every fetch. */
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The values fetched last; empty here. */
    public final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    /** Where the fetch steps run. */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Fetches (the stand-in has no cached copy, so the interval never holds it back) through
     * RemoteConfigFetchTask once the installation's ID and token tasks are complete; here they
     * fail, so the fetch is refused.
     */
    public Task<Object> fetch(Task<ConfigCache> cached, long minimumIntervalSeconds, Map<String, String> headers) {
        Task<String> installationId = Tasks.forException(new IllegalStateException("Firebase isn't set up here."));
        Task<InstallationTokenResult> authToken = Tasks.forException(new IllegalStateException("Firebase isn't set up here."));
        return Tasks.whenAllComplete(installationId, authToken).continueWithTask(executor,
                new RemoteConfigFetchTask(this, installationId, authToken, new Date(), new HashMap<>(headers)));
    }

    /** Asks the server for the values: it can't be reached, so this always throws. */
    public FetchResponse fetch(String installationId, String authToken, Date date, Map<String, String> headers) throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("The remote configuration server cannot be reached.", null);
    }
}
