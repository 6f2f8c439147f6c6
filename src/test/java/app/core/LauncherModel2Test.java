package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherModel2Test {

    /** The stored rows are handed over in the snapshot; no query reaches the database here. */
    static final class NoDatabase extends Database {
        @Override public ShortcutDao getRequestContext() { throw new UnsupportedOperationException(); }
        @Override protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { throw new UnsupportedOperationException(); }
        @Override protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this); }
        @Override public void clearAllTables() { throw new UnsupportedOperationException(); }
    }

    @Test
    public void drawerListsTheVisibleAppsButTheLauncherSortedBySection() {
        Context context = RuntimeEnvironment.getApplication();
        ProfileManager profiles = new ProfileManager(context, ListenerList::new, new LazyProvider(() -> "tracker"));
        ButtonCallbacks services = new ButtonCallbacks(context, new MemoryCache(), new NoDatabase(),
                new IconFilter() {}, new IconCache(9, null), new StatsReader() {}, profiles);
        long user = profiles.getSerialNumber(Process.myUserHandle());
        List<AppInfo3> apps = Arrays.asList(
                app(1, "com.example.maps", "Maps", user),
                app(2, "dralalio.launcher", "Launcher", user),
                app(3, "com.example.calendar", "Calendar", user));
        SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        LauncherModel2 model = new LauncherModel2(new DatabaseResult(3, apps, Collections.emptyList(), Collections.emptyList()),
                new GridSpec(services, profiles), shortcut -> null, new WidgetServices(services), id -> null,
                new RemoteConfigReader(null), new DependencyWrapper(null), new NoDatabase(), preferences, profiles,
                new CacheConfig(50));

        List<String> labels = new ArrayList<>();
        for (Object item : model.getSortedItems()) {
            labels.add(((BaseIconLoader) item).label);
        }
        assertEquals(Arrays.asList("Calendar", "Maps"), labels);
    }

    private static AppInfo3 app(int id, String packageName, String label, long user) {
        return new AppInfo3(id, packageName, packageName + ".Main", user, 0, 0, 1L, 0L, 0L, 0L, 0, 0, 0L, label,
                new CategoryType(null), null, null);
    }
}
