package app.core;

import app.core.kemJ5RPF5QPzexfX8ND9J;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The five slots are untyped because two entry points cast them differently: applyFetch needs
 * client, ID task, token task, date, map; scheduleFetch needs executor, installations, string,
 * pending value, palette holder.
 */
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
    public final Object applyFetch(InstallationTask task) {
        Date date = (Date) this.fetchTime;
        HashMap map = (HashMap) this.attributes;
        FetchClient fetchClient = (FetchClient) this.client;
        InstallationTask installationIdTask = (InstallationTask) this.installationId;
        // The ID task is checked first, so if both tasks failed only the ID failure is reported.
        if (!installationIdTask.isSuccessful()) {
            return kemJ5RPF5QPzexfX8ND9J.vIlZXDaP57QrEww8xyej(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        InstallationTask authTokenTask = (InstallationTask) this.authToken;
        if (!authTokenTask.isSuccessful()) {
            return kemJ5RPF5QPzexfX8ND9J.vIlZXDaP57QrEww8xyej(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }
        String id = (String) installationIdTask.getResult();
        String token = ((AuthTokenResult) authTokenTask.getResult()).token;
        try {
            FetchResponse fetch = fetchClient.fetch(id, token, date, map);
            // A nonzero status returns the response directly and skips the settings chain.
            if (fetch.status != 0) {
                return kemJ5RPF5QPzexfX8ND9J.HEHB1ZbwtbRcC84(fetch);
            }
            FetchSettings settings = fetchClient.settings;
            ConfigContainer config = fetch.config;
            // Throws NullPointerException here if the client has no settings.
            settings.getClass();
            // Both settings steps run on settings.executor; only the final ResponseHandler step
            // runs on fetchClient.executor.
            return kemJ5RPF5QPzexfX8ND9J.Rq6lpX3CzaVK80eiXVhDQ(settings.executor, new ConfigCallable(settings, 0, config)).continueWith(settings.executor, new FetchContinuation(settings, 1, config)).continueWith(fetchClient.executor, new ResponseHandler(3, fetch));
        } catch (FirebaseRemoteConfigException e) {
            return kemJ5RPF5QPzexfX8ND9J.vIlZXDaP57QrEww8xyej(e);
        }
    }

    @Override
    public final Object scheduleFetch(FetchCallback fetchCallback) {
        PendingValue3 pendingValue3 = (PendingValue3) this.fetchTime;
        PaletteStateHolder paletteStateHolder = (PaletteStateHolder) this.attributes;
        ((Executor) this.client).execute(new FetchTask((Installations) this.installationId, (String) this.authToken, pendingValue3, paletteStateHolder, fetchCallback));
        return UnitValue.INSTANCE;
    }
}
