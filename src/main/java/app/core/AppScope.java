package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide coroutine scope the dependency module hands out: it lives as long as the process,
 * and one failed child does not cancel the others (a supervisor job on the default dispatcher).
 */
public final class AppScope implements CoroutineScopeHolder {
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** The launcher's apps, in the model's order (a slideshow's entries). */
    public java.util.List<AppId> loadEntries() {
        java.util.ArrayList<AppId> entries = new java.util.ArrayList<>();
        AppVoteItem[] items = ((LauncherModel2) org.koin.java.KoinJavaComponent.get(LauncherModel2.class)).itemArray;
        for (AppVoteItem item : items != null ? items : new AppVoteItem[0]) {
            if (item != null) {
                entries.add(new AppId(item.key.componentName, item.key.user, item.label != null ? item.label : ""));
            }
        }
        return entries;
    }
}
