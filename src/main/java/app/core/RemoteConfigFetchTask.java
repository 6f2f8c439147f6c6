/*
 * Holds five untyped values whose meaning depends on which interface method runs. applyFetch
 * treats them as a fetch handler, an installation-ID task, an auth-token task, a fetch date and an
 * attribute map. scheduleFetch treats them as an executor, an installations API, an auth-token
 * string, a pending value and a palette holder. Each method casts the fields to the types it
 * needs, so the creator must pass values that match the method that will be called.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class RemoteConfigFetchTask implements FetchApplier, FetchScheduler {
    public final Object attributes;
    public final Object authToken;
    public final Object client;
    public final Object fetchTime;
    public final Object installationId;

    public RemoteConfigFetchTask(Object client, Object installationId, Object authToken, Object fetchTime, Object attributes) {
        this.client = client;
        this.installationId = installationId;
        this.authToken = authToken;
        this.fetchTime = fetchTime;
        this.attributes = attributes;
    }

    @Override
    public final Object applyFetch(Task task) {
        Date date = (Date) this.fetchTime;
        HashMap map = (HashMap) this.attributes;
        FetchHandler fetchClient = (FetchHandler) this.client;
        Task installationIdTask = (Task) this.installationId;
        // Each task is checked before its result is read; a failed task becomes a failed Task
        // wrapping that task's own exception.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        Task authTokenTask = (Task) this.authToken;
        if (!authTokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }
        String id = (String) installationIdTask.getResult();
        String token = ((InstallationTokenResult) authTokenTask.getResult()).getToken();
        try {
            FetchResponse fetch = fetchClient.fetch(id, token, date, map);
            // Any nonzero status is handed back unchanged; only status 0 goes on to store
            // fetch.config through the cache client.
            if (fetch.status != 0) {
                return Tasks.forResult(fetch);
            }
            ConfigCacheClient settings = fetchClient.fetchedCache;
            ConfigCache config = fetch.config;
            // Throws NullPointerException here if fetchedCache is null, before any task is queued.
            settings.getClass();
            // Runs ConfigCallable on the cache executor, then FetchContinuation on the same
            // executor, then ResponseHandler on the handler's executor; each step starts after the
            // previous task completes.
            return Tasks.call(settings.executor, new ConfigCallable(settings, 0, config)).continueWith(settings.executor, new FetchContinuation(settings, 1, config)).continueWith(fetchClient.executor, new ResponseHandler(3, fetch));
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public final Object scheduleFetch(FetchCallback fetchCallback) {
        // The FetchTask, which carries fetchCallback, is queued on the executor, and
        // UnitValue.INSTANCE is returned without waiting for it to run.
        PendingValue3 pendingValue3 = (PendingValue3) this.fetchTime;
        PaletteStateHolder paletteStateHolder = (PaletteStateHolder) this.attributes;
        ((Executor) this.client).execute(new FetchTask((FirebaseInstallationsApi) this.installationId, (String) this.authToken, pendingValue3, paletteStateHolder, fetchCallback));
        return UnitValue.INSTANCE;
    }
}
