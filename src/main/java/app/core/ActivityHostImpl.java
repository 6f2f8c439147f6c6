package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CompletableDeferred;

import kotlinx.coroutines.CoroutineScope;

/**
 * The activity host bound in the dependency module: it follows the launcher's activities (the
 * one last resumed is the current one, until it is destroyed), hands their activity results to
 * whoever awaits them and the theme events it is sent to whoever observes {@link #events}.
 */
public final class ActivityHostImpl extends ModuleBase implements Application.ActivityLifecycleCallbacks, WidgetHost2 {
    public final Application application;
    /** The last theme event sent; observers on the main thread get each one. */
    public final MutableLiveData<ThemeEvent> events = new MutableLiveData<>();
    /** The waits of {@code awaitActivityResult}, by request code. */
    public final ConcurrentHashMap<Integer, CompletableDeferred<ActivityResult>> pendingResults = new ConcurrentHashMap<>();
    private Reference<LauncherActivity> current = new WeakReference<>(null);
    private boolean following;
    /** The app's lifecycle, whose observers follow the started activities (this host itself). */
    public final ModuleBase lifecycle = this;
    private int started;
    /** The observers registered (WidgetHost2) before an activity of the app started. */
    private final java.util.ArrayList<PackageTarget> waiting = new java.util.ArrayList<>();

    public ActivityHostImpl(Application application) {
        this.application = application;
    }

    /** Starts following the app's activities, once; later calls find it following already. */
    @Override
    public void attach(CoroutineScope scope) {
        if (!following) {
            following = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Stops following the app's activities when the Koin that made the host closes with its
     * application: activities left over from it no longer register or unregister the observers.
     */
    public void detach() {
        if (following) {
            following = false;
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public Reference<LauncherActivity> awaitActivity() {
        return current;
    }

    @Override
    public void emit(ThemeEvent event) {
        events.postValue(event);
    }

    /** Executes the observer (a PackageTarget) now while an activity of the app is started, else once one starts. */
    @Override
    public void registerObserver(Object observer) {
        if (started > 0) {
            ((PackageTarget) observer).execute();
        } else {
            waiting.add((PackageTarget) observer);
        }
    }

    /**
     * Starts the item's app over the current activity, from targetBounds, set up by options (its
     * launch animation).
     */
    @Override
    public void bindWidget(ItemInfo item, Object source, Rect targetBounds, Bundle options) {
        Activity activity = current.get();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(item.packageName);
        if (activity != null && intent != null) {
            intent.setSourceBounds(targetBounds);
            activity.startActivity(intent, options);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof LauncherActivity) {
            current = new WeakReference<>((LauncherActivity) activity);
        }
    }

    /** Hands an activity's result to the wait for its request code; a result none waits for is dropped. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CompletableDeferred<ActivityResult> pending = pendingResults.remove(requestCode);
        if (pending != null) {
            pending.complete(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only resumed activities become the current one; the launcher's hand their results here.
        if (activity instanceof LauncherActivity) {
            ((LauncherActivity) activity).resultHost = this;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only resumed activities become the current one. The first one started registers the
        // lifecycle's observers.
        if (started++ == 0) {
            for (Registration observer : new java.util.ArrayList<>(observers)) {
                observer.register();
            }
            for (PackageTarget observer : new java.util.ArrayList<>(waiting)) {
                waiting.remove(observer);
                observer.execute();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A paused activity stays current until another one resumes.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stopped activity stays current until another one resumes or it is destroyed. The last
        // one stopped unregisters the lifecycle's observers.
        if (started > 0 && --started == 0) {
            for (Registration observer : new java.util.ArrayList<>(observers)) {
                observer.unregister();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Nothing of the host is saved with an activity.
    }
}
