package app.core;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.ExecutionException;

/**
 * Fetches the installation's ID from Firebase Installations, waiting for it on the executor it
 * runs on; once it is there, the state holder gets the value the pending value makes and the
 * callback the ID. A failed fetch is logged under the tag and changes nothing.
 */
public final class FetchTask implements Runnable {
    public final FirebaseInstallationsApi installations;
    public final String tag;
    public final PendingValue3 value;
    public final PaletteStateHolder state;
    public final FetchCallback callback;

    public FetchTask(FirebaseInstallationsApi installations, String tag, PendingValue3 value, PaletteStateHolder state, FetchCallback callback) {
        this.installations = installations;
        this.tag = tag;
        this.value = value;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        String id;
        try {
            id = Tasks.await(installations.getId());
        } catch (ExecutionException | InterruptedException e) {
            Log.w(tag, "Firebase Installations failed to get the installation ID.", e);
            return;
        }
        state.postValue(value.invoke());
        callback.onFetched(id);
    }
}
