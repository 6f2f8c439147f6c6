/*
 * Checks the drawer list end to end under Robolectric. install and uninstall add and remove fake
 * apps by editing the shadow package manager and the LauncherApps shadow. Each sync call runs
 * AppRowsSync.sync to completion, and labels then reads the model's sorted items. LauncherModel2
 * and AppRowsSync share one Room database, one preferences file, one ProfileManager and the model
 * instance itself, so what the sync writes is what the assertions read. A change to the installed
 * apps reaches the model through a sync, so each install or uninstall is followed by one before
 * the labels are compared.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The drawer's items come from the App rows: the rows are written from the launcher activities the
 * system lists, the model is loaded from them and sorts the visible ones (the launcher itself is
 * not listed); an app uninstalled is marked so and leaves the list, and comes back when installed
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // LauncherApps reads a label drawn with no glyphs as none
public class LauncherModel2Test {
    /**
     * The application context. Its own package name stands for the launcher itself, both in
     * install and in the expected lists.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerListsTheInstalledAppsFromTheAppRows() throws Exception {
        // Installed as Maps, Launcher, Calendar, yet the first check expects [Calendar, Maps]. The
        // own package is dropped and the rest come back sorted by label, not in install order.
        install("com.example.maps", "Maps");
        install(context.getPackageName(), "Launcher");
        install("com.example.calendar", "Calendar");
        // A named, file-backed database rather than an in-memory one. It is closed at the end of
        // the test.
        Database database = Room.databaseBuilder(context, Database.class, "DataBase").build();
        ProfileManager profiles = new ProfileManager(context, ListenerList::new, new LazyProvider(() -> "tracker"));
        ButtonCallbacks services = new ButtonCallbacks(context, new MemoryCache(), database,
                new IconFilter() {}, new IconCache(9, null), new StatsReader() {}, profiles);
        SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        // The model starts from an empty DatabaseResult, so it holds no apps of its own before the
        // first sync.
        LauncherModel2 model = new LauncherModel2(new DatabaseResult(0, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
                new GridSpec(services, profiles), shortcut -> new ItemLink(shortcut, services, profiles), new WidgetServices(services),
                id -> null, new RemoteConfigReader(null), new DependencyWrapper(null), database, preferences, profiles,
                new CacheConfig(50));
        // Built over the same database, preferences, profiles and model instance as above.
        AppRowsSync sync = new AppRowsSync(context, preferences, database, new LauncherAppsHelperImpl(context), profiles, model);

        sync(sync);
        assertEquals(Arrays.asList("Calendar", "Maps"), labels(model));

        uninstall("com.example.maps");
        sync(sync);
        assertEquals(Collections.singletonList("Calendar"), labels(model));

        // Runs the main looper's queued tasks and moves its clock on by one second before the
        // package is added back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        install("com.example.maps", "Maps");
        sync(sync);
        assertEquals(Arrays.asList("Calendar", "Maps"), labels(model));
        database.close();
    }

    private static void sync(AppRowsSync sync) throws InterruptedException {
        // runBlocking holds the test thread until the suspend sync has finished. The lambda hands
        // its scope and continuation straight to sync, so the assertions can read the model right
        // after.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> sync.sync(scope, continuation));
    }

    private static List<String> labels(LauncherModel2 model) {
        List<String> labels = new ArrayList<>();
        // Each sorted item is cast to BaseIconLoader to read its label, and the list keeps the
        // model's order.
        for (Object item : model.getSortedItems()) {
            labels.add(((BaseIconLoader) item).label);
        }
        return labels;
    }

    private void install(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.lastUpdateTime = System.currentTimeMillis();
        // Robolectric already knows the test app's own package, so for it only the activity is
        // added.
        if (!packageName.equals(context.getPackageName())) {
            shadowOf(context.getPackageManager()).installPackage(packageInfo);
        }
        // The activity is named after its package plus .Main, e.g. com.example.maps.Main. The
        // label is set on the activity as well as on the application.
        ActivityInfo activity = shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName(packageName, packageName + ".Main"));
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = packageInfo.applicationInfo;
        // LauncherActivityInfo has no public constructor, so it is built reflectively around a
        // LauncherActivityInfoInternal for the current user.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
        // Registered under the current user, the same handle the internal info carries.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    private void uninstall(String packageName) {
        shadowOf(context.getPackageManager()).removePackage(packageName);
        // The shadow keeps its activities in the static activityList multimap. Removing through
        // its values view removes the entries from the map itself.
        com.google.common.collect.Multimap<?, LauncherActivityInfo> activities =
                ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "activityList");
        // Drops each activity of the package, whatever user it was registered under.
        activities.values().removeIf(info -> info.getComponentName().getPackageName().equals(packageName));
    }
}
