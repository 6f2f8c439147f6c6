package dralalio.launcher.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.notification.NotificationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, as its Android host: the host's part and no more. It gives
 * the package manager a few launchable apps, creates the application and the home activity that the
 * manifest names for the HOME intent, takes it to resumed, and after that and after each step writes
 * a screenshot (PNG) and the texts on screen to a folder. Steps are key presses and intents:
 * <pre>
 * mvn -o -q test -Dtest=HomeHost -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dhost.steps="Tab,Ctrl+S,Back,Ctrl+W,Back,1,intent:home" -Dhost.out=target/host
 * </pre>
 * A key is a KeyEvent name without KEYCODE_ (TAB, S, 1, ...), optionally after Ctrl+ / Shift+ /
 * Alt+; Back presses Back. intent:home, intent:launcher and intent:all-apps send those intents;
 * intent:view:URI sends ACTION_VIEW with that data. tap:TEXT and hold:TEXT tap or long-press the
 * view showing that text or description (tap:#id the view of that id), type:TEXT types into the
 * field that has the focus; clock:+17h (a Duration's hours, minutes, seconds) leaves the device alone
 * that long, the activity on top stopped; swipe:down and swipe:up drag a finger down or up the
 * middle of the screen; battery:NN changes the battery level to NN percent; pick:LABEL answers the
 * system's widget picker with the widget of that provider (Back while it is open cancels it);
 * restart ends the app's process and starts it again; shade:TEXT taps this
 * app's notification of that title or text in the notification shade; media:APP:TITLE has the app
 * start playing TITLE (its media notification and its active media session, whose controls are
 * written to the log). An activity that a
 * step starts is created in turn when it belongs to this app; a start of another app is written to the log.
 * -Dhost.apps gives the apps' labels (comma separated); -Dhost.wallpaper the wallpaper's colour
 * (ARGB hex, one colour); -Dhost.home another home app's label, which is then the default home app;
 * -Dhost.contacts the names of the device's contacts (comma separated),
 * which the app may read; -Dhost.battery the battery level; -Dhost.events the titles of the events
 * in the device's calendar (comma separated); -Dhost.search-engine the web search suggestions engine
 * chosen in the app's search settings (0 or 1; none by default); -Dhost.widgets the labels of the
 * widget providers installed (Notes by default); -Dhost.shortcuts the apps' shortcuts
 * (APP:SHORTCUT, comma separated), which each app publishes for its activity.
 */
@RunWith(RobolectricTestRunner.class)
// The classes that read the wall clock for the default-launcher trial read the host's clock, which
// the clock step moves on.
@Config(qualifiers = "w411dp-h891dp-xxhdpi",
        shadows = {HomeHost.HostWallpaperManager.class, HomeHost.HostStatusBarManager.class, HomeHost.HostLauncherApps.class,
                HomeHost.HostTransportControls.class},
        instrumentedPackages = {"app.core.DefaultLauncherReminder", "core.OnboardingManagerImpl",
                "app.core.TimeProvider"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeHost {

    /** The device's wallpaper service: it reports the colours of the bitmap set, as a device does. */
    @org.robolectric.annotation.Implements(android.app.WallpaperManager.class)
    public static class HostWallpaperManager extends org.robolectric.shadows.ShadowWallpaperManager {
        @org.robolectric.annotation.Implementation
        protected android.app.WallpaperColors getWallpaperColors(int which) {
            Bitmap bitmap = getBitmap(which);
            return bitmap == null ? null : android.app.WallpaperColors.fromBitmap(bitmap);
        }

        /** Sets the wallpaper and, as a device does, tells the colour listeners its new colours. */
        @org.robolectric.annotation.Implementation
        @Override
        protected int setBitmap(Bitmap image, android.graphics.Rect visibleCropHint, boolean allowBackup, int which) {
            int id = super.setBitmap(image, visibleCropHint, allowBackup, which);
            Object globals = org.robolectric.util.ReflectionHelpers.getStaticField(android.app.WallpaperManager.class, "sGlobals");
            if (globals != null && image != null) {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(globals, "onWallpaperColorsChanged",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.app.WallpaperColors.class, android.app.WallpaperColors.fromBitmap(image)),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, which),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.os.UserHandle.myUserId()));
            }
            return id;
        }
    }

    /** The system UI's status bar: what the app expands of it is written to the log. */
    @org.robolectric.annotation.Implements(android.app.StatusBarManager.class)
    public static class HostStatusBarManager extends org.robolectric.shadows.ShadowStatusBarManager {
        @org.robolectric.annotation.Implementation
        protected void expandNotificationsPanel() {
            deviceLog.println("  status bar: notifications panel expanded");
        }

        @org.robolectric.annotation.Implementation
        protected void expandSettingsPanel() {
            deviceLog.println("  status bar: quick settings panel expanded");
        }
    }

    /**
     * The system's LauncherApps: the host's apps declare no shortcuts in their manifests, so a
     * query lists their published (dynamic) ones; starting a shortcut starts its intent, as the
     * system does.
     */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class HostLauncherApps extends org.robolectric.shadows.ShadowLauncherApps {
        @org.robolectric.annotation.Implementation
        @Override
        protected java.util.List<android.content.pm.ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, android.os.UserHandle user) {
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            return super.getShortcuts(query, user);
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected void startShortcut(android.content.pm.ShortcutInfo shortcut, android.graphics.Rect bounds, android.os.Bundle options) {
            RuntimeEnvironment.getApplication().startActivity(new Intent(shortcut.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        /** The app of that label publishes a shortcut of that label for its activity, which opens a page of it. */
        static void publish(String appLabel, String label) throws PackageManager.NameNotFoundException {
            String pkg = "com.example." + appLabel.toLowerCase().replaceAll("[^a-z0-9]", "");
            android.content.Context app = RuntimeEnvironment.getApplication().createPackageContext(pkg, 0);
            android.content.pm.ShortcutInfo shortcut = new android.content.pm.ShortcutInfo.Builder(app, label)
                    .setShortLabel(label)
                    .setActivity(new ComponentName(pkg, pkg + ".MainActivity"))
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + pkg + "/" + Uri.encode(label))).setPackage(pkg))
                    .build();
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)).addDynamicShortcut(shortcut);
        }
    }

    /** The media app playing (media:APP:TITLE): its session's controller and what it does on a control. */
    static android.media.session.MediaController mediaController;
    static String mediaApp;

    /**
     * The system's routing of a media controller's transport controls to the session: the app playing
     * hears them (in the log), and its session's state follows.
     */
    @org.robolectric.annotation.Implements(android.media.session.MediaController.TransportControls.class)
    public static class HostTransportControls {
        @org.robolectric.annotation.Implementation
        protected void play() {
            control("play", android.media.session.PlaybackState.STATE_PLAYING);
        }

        @org.robolectric.annotation.Implementation
        protected void pause() {
            control("pause", android.media.session.PlaybackState.STATE_PAUSED);
        }

        @org.robolectric.annotation.Implementation
        protected void stop() {
            control("stop", android.media.session.PlaybackState.STATE_STOPPED);
        }

        @org.robolectric.annotation.Implementation
        protected void skipToNext() {
            control("next", android.media.session.PlaybackState.STATE_PLAYING);
        }

        @org.robolectric.annotation.Implementation
        protected void skipToPrevious() {
            control("previous", android.media.session.PlaybackState.STATE_PLAYING);
        }

        private static void control(String what, int state) {
            if (mediaController == null) return;
            deviceLog.println("  media session of " + mediaApp + ": " + what);
            android.media.session.PlaybackState playback = new android.media.session.PlaybackState.Builder()
                    .setState(state, 0, 1f).build();
            shadowOf(mediaController).setPlaybackState(playback);
            shadowOf(mediaController).executeOnPlaybackStateChanged(playback);
        }
    }

    /** The log, for the device's parts. */
    private static PrintWriter deviceLog;

    /** The device's contacts provider: it finds the contacts whose name has a word starting with the filter. */
    public static class HostContacts extends android.content.ContentProvider {
        static final java.util.List<String> names = new java.util.ArrayList<>();

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            java.util.List<String> path = uri.getPathSegments();
            if (path.size() != 3 || !path.get(1).equals("filter")) {
                return null;
            }
            String filter = path.get(2).toLowerCase();
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                if ((" " + name.toLowerCase()).contains(" " + filter)) {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        row[c] = projection[c].equals("_id") ? (Object) (long) (i + 1) : projection[c].equals("lookup") ? "contact" + (i + 1) : name;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The device's calendar (its provider): the events that -Dhost.events names, an hour long each,
     * the first an hour from the start, the next two hours after it, and so on.
     */
    public static class HostCalendar extends android.content.ContentProvider {
        static String[] titles = new String[0];
        static long start;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < titles.length; i++) {
                long begin = start + (1 + 2 * i) * 3600_000L;
                Object[] row = new Object[projection.length];
                for (int column = 0; column < projection.length; column++) {
                    switch (projection[column]) {
                        case "event_id": row[column] = i + 1; break;
                        case "title": row[column] = titles[i]; break;
                        case "begin": row[column] = begin; break;
                        case "end": row[column] = begin + 3600_000L; break;
                        case "allDay": row[column] = 0; break;
                        default: row[column] = "Personal";
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private File out;
    private PrintWriter log;
    private int shot;
    private Bitmap wallpaper;
    private NotificationListener listener;
    /** The system's widget picker while it is open: the request the app started it with. */
    private Intent pick;
    /** The intent the home activity is started with. */
    private Intent home;
    /** The id the system's widget service gives the app's widget host next. */
    private int nextWidgetId = 1;

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("host.out", "target/host"));
        out.mkdirs();
        log = new PrintWriter(new FileOutputStream(new File(out, "log.txt")), true);
        deviceLog = log;
        for (String label : System.getProperty("host.apps", "Calendar,Camera,Clock,Maps,Music,Notes").split(",")) {
            installApp(label.trim());
        }
        for (String label : System.getProperty("host.widgets", "Notes").split(",")) {
            if (!label.trim().isEmpty()) installWidgetProvider(label.trim());
        }
        String iconPack = System.getProperty("host.icon-pack", "");
        if (!iconPack.isEmpty()) {
            installIconPack(iconPack);
        }
        String otherHome = System.getProperty("host.home", "");
        if (!otherHome.isEmpty()) {
            installHomeApp(otherHome);
        }
        // The default home app may read the apps' shortcuts.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)).setHasShortcutHostPermission(otherHome.isEmpty());
        for (String shortcut : System.getProperty("host.shortcuts", "").split(",")) {
            if (shortcut.contains(":")) HostLauncherApps.publish(shortcut.split(":", 2)[0].trim(), shortcut.split(":", 2)[1].trim());
        }
        for (String name : System.getProperty("host.contacts", "").split(",")) {
            if (!name.trim().isEmpty()) HostContacts.names.add(name.trim());
        }
        Robolectric.buildContentProvider(HostContacts.class).create(android.provider.ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        if (System.getProperty("host.search-engine") != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0).edit()
                    .putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", Integer.parseInt(System.getProperty("host.search-engine"))).commit();
        }
        // The device's wallpaper: one colour, drawn under the windows that show it.
        wallpaper = Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor((int) Long.parseLong(System.getProperty("host.wallpaper", "FF2E4A62"), 16));
        android.app.WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
        // The device's calendar with the events -Dhost.events names (comma separated), which the
        // user lets the app read.
        if (!System.getProperty("host.events", "").isEmpty()) {
            HostCalendar.titles = System.getProperty("host.events").split(",");
            HostCalendar.start = System.currentTimeMillis();
            Robolectric.setupContentProvider(HostCalendar.class, "com.android.calendar");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        }
        // The device's last known location (-Dhost.location=LATITUDE,LONGITUDE), which the user
        // lets the app read.
        if (!System.getProperty("host.location", "").isEmpty()) {
            String[] coordinates = System.getProperty("host.location").split(",");
            android.location.Location location = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
            location.setLatitude(Double.parseDouble(coordinates[0].trim()));
            location.setLongitude(Double.parseDouble(coordinates[1].trim()));
            location.setTime(System.currentTimeMillis());
            android.location.LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
            shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
            shadowOf(locations).simulateLocation(location);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // The device's battery level as it reports it from the start (-Dhost.battery, percent).
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", Integer.parseInt(System.getProperty("host.battery", "85"))).putExtra("scale", 100));
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = pm.resolveActivity(home.setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        home.setPackage(null);
        if (info == null) {
            throw new IllegalStateException("the manifest names no activity for the HOME intent");
        }
        home.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        start(home);
        allocateWidgetIds();
        snapshot("start");
        String steps = System.getProperty("host.steps", "");
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            follow();
            snapshot(step);
        }
        log.close();
    }

    private void installApp(String label) {
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        ComponentName component = new ComponentName(pkg, pkg + ".MainActivity");
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = pkg;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.lastUpdateTime = System.currentTimeMillis();
        packageInfo.applicationInfo.enabled = true;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(packageInfo);
        ActivityInfo activity = shadowOf(pm).addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        activity.applicationInfo = packageInfo.applicationInfo;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
        // The system's LauncherApps lists the launchable activity too, as the home screen reads it.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    /** An icon pack app: a launchable app whose activity also answers the icon pack action that packs declare. */
    private void installIconPack(String label) {
        installApp(label);
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(pkg, pkg + ".MainActivity"), new IntentFilter("org.adw.launcher.THEMES"));
        // Its appfilter gives an icon to each launchable app installed before it.
        java.util.List<ComponentName> apps = new java.util.ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            apps.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        org.robolectric.shadows.ShadowPackageManager.resources.put(pkg, new IconPackResources(RuntimeEnvironment.getApplication().getResources(), pkg, apps));
    }

    /** Uninstalls the app of that label: it leaves the package manager and LauncherApps. */
    private void removeApp(String label) {
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        // Its activity goes first, with its intent filters, which removePackage leaves behind.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(new ComponentName(pkg, pkg + ".MainActivity"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(pkg);
        com.google.common.collect.Multimap<?, LauncherActivityInfo> activities =
                ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "activityList");
        activities.values().removeIf(info -> info.getComponentName().getPackageName().equals(pkg));
    }

    /** Tells the apps listening that the package of that label was added or removed, as the system does. */
    private void sendPackageBroadcast(String action, String label) {
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.fromParts("package", pkg, null)));
    }

    /** The app's notification (id 1), as the system's record of it. */
    private StatusBarNotification notificationOf(String label, String text) {
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        android.app.Notification notification = new android.app.Notification.Builder(RuntimeEnvironment.getApplication(), "host")
                .setContentTitle(label).setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 10000, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    /** The app's notification listener, bound and connected on first use with its access given. */
    private NotificationListener notificationListener() {
        if (listener == null) {
            android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    "enabled_notification_listeners",
                    new ComponentName(RuntimeEnvironment.getApplication(), NotificationListener.class).flattenToString());
            listener = Robolectric.buildService(NotificationListener.class).create().get();
            listener.onListenerConnected();
            log.println("notification listener connected");
        }
        return listener;
    }

    /** An app with a widget provider of that label (the app com.example.LABEL, its provider .Widget). */
    private void installWidgetProvider(String label) {
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new ComponentName(pkg, pkg + ".Widget");
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = pkg;
        info.providerInfo.name = pkg + ".Widget";
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = pkg;
        info.providerInfo.applicationInfo.uid = Process.myUid();
        info.minHeight = 200;
        info.minWidth = 300;
        info.initialLayout = android.R.layout.simple_list_item_1;
        shadowOf(android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(info);
    }

    /** The system's widget service gives the app's widget host the ids from nextWidgetId on. */
    private void allocateWidgetIds() {
        shadowOf((android.appwidget.AppWidgetHost) org.koin.java.KoinJavaComponent.get(app.core.WidgetHost.class)).setAppWidgetIdToAllocate(nextWidgetId);
    }

    /**
     * The user's choice in the system's widget picker: the widget of that label, which the picker
     * binds to the widget id it was given before it answers with it; null cancels the picker.
     */
    private void answerPicker(String label) {
        if (pick == null) {
            log.println("  no widget picker is open");
            return;
        }
        Intent request = pick;
        pick = null;
        int appWidgetId = request.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        nextWidgetId = appWidgetId + 1;
        allocateWidgetIds();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        android.appwidget.AppWidgetProviderInfo chosen = null;
        for (android.appwidget.AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (label != null && label.equals(info.providerInfo.nonLocalizedLabel.toString())) chosen = info;
        }
        if (chosen == null) {
            log.println("  widget picker cancelled");
            shadowOf(current()).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        shadowOf(manager).bindAppWidgetId(appWidgetId, chosen.provider);
        log.println("  picked " + chosen.provider.flattenToShortString() + " as widget " + appWidgetId);
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
    }

    /**
     * The system's widget service: a hosted widget view of the host's providers that shows nothing
     * yet gets its provider's views, the provider's label.
     */
    private void updateWidgets(View view) {
        if (view instanceof android.appwidget.AppWidgetHostView) {
            android.appwidget.AppWidgetHostView widget = (android.appwidget.AppWidgetHostView) view;
            android.appwidget.AppWidgetProviderInfo info = android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
                    .getAppWidgetInfo(widget.getAppWidgetId());
            if (widget.getChildCount() == 0 && info != null) {
                android.widget.RemoteViews views = new android.widget.RemoteViews(RuntimeEnvironment.getApplication().getPackageName(), info.initialLayout);
                views.setTextViewText(android.R.id.text1, info.providerInfo.nonLocalizedLabel + " widget");
                widget.updateAppWidget(views);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                updateWidgets(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Another home app, which Home intents resolve to: the device's default home screen. */
    private void installHomeApp(String label) {
        String pkg = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        ComponentName component = new ComponentName(pkg, pkg + ".Home");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private void start(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            stack.peek().windowFocusChanged(false).pause().stop();
        }
        // The window on top has the focus, as on a device.
        stack.push(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
        log.println("started " + type.getName());
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void perform(String step) throws InterruptedException {
        log.println("step " + step);
        if (step.startsWith("intent:")) {
            String what = step.substring(7);
            Intent intent;
            if (what.equals("home")) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            } else if (what.equals("launcher")) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            } else if (what.equals("all-apps")) {
                intent = new Intent(Intent.ACTION_ALL_APPS);
            } else if (what.startsWith("view:")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(what.substring(5)));
                // A file is opened as a file manager opens it: with its type (one the device doesn't
                // know is a byte stream), by the activity of this app whose filter takes it.
                if ("file".equals(intent.getScheme())) {
                    String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            android.webkit.MimeTypeMap.getFileExtensionFromUrl(what.substring(5)));
                    intent.setDataAndType(intent.getData(), type != null ? type : "application/octet-stream");
                } else if ("content".equals(intent.getScheme())) {
                    intent.setDataAndType(intent.getData(),
                            RuntimeEnvironment.getApplication().getContentResolver().getType(intent.getData()));
                }
                ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (target != null) {
                    intent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
                }
            } else {
                throw new IllegalArgumentException("unknown intent " + what);
            }
            // Intents go to the home activity, which is at the bottom of the stack.
            while (stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume().windowFocusChanged(true);
            }
            stack.peek().newIntent(intent);
            return;
        }
        if (step.startsWith("clock:+")) {
            // The device is left alone for that time: the screen goes off, the clock moves on, and
            // the user comes back to the activity on top.
            String amount = step.substring(7);
            java.time.Duration duration = java.time.Duration.parse("PT" + amount.toUpperCase());
            stack.peek().pause().stop();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(duration);
            stack.peek().restart().resume().windowFocusChanged(true);
            return;
        }
        if (step.startsWith("install:")) {
            installApp(step.substring(8));
            sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, step.substring(8));
            return;
        }
        if (step.startsWith("remove:")) {
            removeApp(step.substring(7));
            sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, step.substring(7));
            return;
        }
        if (step.startsWith("notify:") || step.startsWith("cancel:")) {
            // An app posts or cancels a notification: the system hands it to the notification
            // listener, which it binds and connects first, as it does once the access is given.
            String[] parts = step.substring(7).split(":", 2);
            StatusBarNotification sbn = notificationOf(parts[0], parts.length > 1 ? parts[1] : "");
            if (step.startsWith("notify:")) {
                notificationListener().onNotificationPosted(sbn, null);
            } else {
                notificationListener().onNotificationRemoved(sbn, null);
            }
            return;
        }
        if (step.startsWith("media:")) {
            // An app starts playing: it posts its media notification, which the system hands to the
            // notification listener, and its media session becomes the active one.
            String[] parts = step.substring(6).split(":", 2);
            String pkg = "com.example." + parts[0].toLowerCase().replaceAll("[^a-z0-9]", "");
            String title = parts.length > 1 ? parts[1] : "";
            android.media.session.MediaSession session = new android.media.session.MediaSession(RuntimeEnvironment.getApplication(), parts[0]);
            session.setActive(true);
            mediaController = new android.media.session.MediaController(RuntimeEnvironment.getApplication(), session.getSessionToken());
            mediaApp = parts[0];
            shadowOf(mediaController).setPackageName(pkg);
            shadowOf(mediaController).setMetadata(new android.media.MediaMetadata.Builder()
                    .putString(android.media.MediaMetadata.METADATA_KEY_TITLE, title)
                    .putString(android.media.MediaMetadata.METADATA_KEY_ARTIST, parts[0]).build());
            shadowOf(mediaController).setPlaybackState(new android.media.session.PlaybackState.Builder()
                    .setState(android.media.session.PlaybackState.STATE_PLAYING, 0, 1f).build());
            StatusBarNotification sbn = notificationOf(parts[0], title);
            sbn.getNotification().flags |= android.app.Notification.FLAG_ONGOING_EVENT;
            notificationListener().onNotificationPosted(sbn, null);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.media.session.MediaSessionManager.class))
                    .addController(mediaController);
            return;
        }
        if (step.startsWith("usage:")) {
            // The app was used N times, ten minutes each, in the hours before now: the events the
            // device's usage statistics hold.
            String[] parts = step.substring(6).split(":", 2);
            String pkg = "com.example." + parts[0].toLowerCase().replaceAll("[^a-z0-9]", "");
            long now = System.currentTimeMillis();
            org.robolectric.shadows.ShadowUsageStatsManager stats = shadowOf(RuntimeEnvironment.getApplication()
                    .getSystemService(android.app.usage.UsageStatsManager.class));
            for (int i = 0; i < Integer.parseInt(parts[1]); i++) {
                stats.addEvent(pkg, now - 3_600_000L * (i + 1), android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED);
                stats.addEvent(pkg, now - 3_600_000L * (i + 1) + 600_000L, android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED);
            }
            return;
        }
        if (step.equals("screen:yearly-usage")) {
            // The yearly usage screen (ViewFilter.YEARLY_USAGE_STATS), which no file of the app
            // opens: the navigator shows it with the cards it builds.
            app.core.YearlyUsageCardLoader loader = new app.core.YearlyUsageCardLoader(
                    (app.core.CalculatorViewModel) org.koin.java.KoinJavaComponent.get(app.core.CalculatorViewModel.class),
                    (app.core.CommandHandler) org.koin.java.KoinJavaComponent.get(app.core.CommandHandler.class),
                    new app.core.UsageEstimator(new app.core.SchoolYearData(RuntimeEnvironment.getApplication())));
            ((app.core.ScreenNavigator) org.koin.java.KoinJavaComponent.get(app.core.ScreenNavigator.class)).setCurrentScreen(loader);
            loader.show((app.core.CardsResult) kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> loader.buildUsageCards(cont)));
            return;
        }
        if (step.equals("screen:anycon-voting")) {
            // The icon voting screen (LocationFilter.ANYCON_VOTING), which no file of the app
            // opens; the analytics it is handed it never calls.
            app.core.VotingPresenter voting = new app.core.VotingPresenter(
                    (app.core.CalculatorViewModel) org.koin.java.KoinJavaComponent.get(app.core.CalculatorViewModel.class),
                    (app.core.WidgetBinder) org.koin.java.KoinJavaComponent.get(app.core.WidgetBinder.class),
                    (app.core.ScreenNavigator) org.koin.java.KoinJavaComponent.get(app.core.ScreenNavigator.class),
                    new app.core.Presenter() { },
                    new app.core.ShortcutStoreImpl(RuntimeEnvironment.getApplication(),
                            (dralalio.launcher.savesystem.Database) org.koin.java.KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class)));
            ((app.core.ScreenNavigator) org.koin.java.KoinJavaComponent.get(app.core.ScreenNavigator.class)).setCurrentScreen(voting);
            return;
        }
        if (step.startsWith("shade:")) {
            // The user taps this app's notification of that title or text in the notification
            // shade: the system sends its intent.
            String what = step.substring(6);
            for (android.app.Notification posted : shadowOf(RuntimeEnvironment.getApplication()
                    .getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                if (what.contentEquals(String.valueOf(posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                        || what.contentEquals(String.valueOf(posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                    log.println("  tapped the notification " + what);
                    try {
                        posted.contentIntent.send();
                    } catch (android.app.PendingIntent.CanceledException e) {
                        log.println("  its intent was cancelled");
                    }
                    return;
                }
            }
            log.println("  no notification shows " + what);
            return;
        }
        if (step.startsWith("tap:") || step.startsWith("hold:")) {
            boolean tap = step.startsWith("tap:");
            String what = step.substring(step.indexOf(':') + 1);
            android.app.Dialog dialog = shownDialog();
            View view = find(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView(), what);
            if (view == null) {
                log.println("  no view shows " + what);
                return;
            }
            // A finger's touch goes to the view, or to the nearest one around it that takes it; a
            // list's row is the list's item.
            while (!(tap ? view.isClickable() || view.isFocusable() : view.isLongClickable()) && view.getParent() instanceof View) {
                if (tap && view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
                view = (View) view.getParent();
            }
            log.println("  " + (tap ? "tapped " : "held ") + view.getClass().getSimpleName() + (view.getId() > 0 ? " #" + idName(view) : ""));
            if (tap) {
                view.requestFocus();
                view.performClick();
            } else {
                view.performLongClick();
            }
            return;
        }
        if (step.equals("swipe:down") || step.equals("swipe:up")) {
            swipe(step.equals("swipe:down"));
            return;
        }
        if (step.startsWith("battery:")) {
            // The device's battery: its level (percent) changes, as a device tells it.
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra("level", Integer.parseInt(step.substring(8))).putExtra("scale", 100));
            return;
        }
        if (step.startsWith("type:")) {
            // The field with the focus: in the dialog shown over the activity, if any.
            android.app.Dialog dialog = shownDialog();
            View focus = (dialog != null ? dialog.getWindow() : current().getWindow()).getDecorView().findFocus();
            if (focus instanceof android.widget.EditText && ((TextView) focus).hasSelection()) {
                // Typing replaces the text selected (a field that selects its text on focus).
                android.text.Editable text = ((android.widget.EditText) focus).getText();
                int start = ((TextView) focus).getSelectionStart();
                int end = ((TextView) focus).getSelectionEnd();
                text.replace(Math.min(start, end), Math.max(start, end), step.substring(5));
            } else if (focus instanceof TextView) {
                ((TextView) focus).append(step.substring(5));
            } else {
                log.println("  no field has the focus");
            }
            return;
        }
        if (step.equals("restart")) {
            // The app's process ends and starts again: its activities go, the application is
            // created anew and the home activity starts.
            stack.pop().pause().stop().destroy();
            while (!stack.isEmpty()) {
                stack.pop().destroy();
            }
            RuntimeEnvironment.getApplication().onTerminate();
            RuntimeEnvironment.getApplication().onCreate();
            start(home);
            allocateWidgetIds();
            return;
        }
        if (step.startsWith("pick:") || (step.equalsIgnoreCase("Back") && pick != null)) {
            answerPicker(step.startsWith("pick:") ? step.substring(5) : null);
            return;
        }
        if (step.equalsIgnoreCase("Back")) {
            android.app.Dialog dialog = shownDialog();
            if (dialog != null) {
                // Back closes a dialog shown over the activity first.
                dialog.onBackPressed();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
            current().onBackPressed();
            return;
        }
        int meta = 0;
        String key = step;
        while (key.contains("+") && key.length() > 1) {
            String modifier = key.substring(0, key.indexOf('+')).toLowerCase();
            key = key.substring(key.indexOf('+') + 1);
            if (modifier.equals("ctrl")) meta |= KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON;
            else if (modifier.equals("shift")) meta |= KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON;
            else if (modifier.equals("alt")) meta |= KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON;
            else throw new IllegalArgumentException("unknown modifier " + modifier);
        }
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.toUpperCase());
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("unknown key " + key);
        }
        long now = SystemClock.uptimeMillis();
        boolean handled = current().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0, meta));
        current().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0, meta));
        log.println("  key " + code + (meta != 0 ? " meta " + meta : "") + (handled ? " handled" : " not handled"));
    }

    /** A finger's drag down or up the middle of the screen, over a sixth of its height. */
    private void swipe(boolean down) {
        View root = current().getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        float from = root.getHeight() * (down ? 5 : 7) / 12f;
        float to = root.getHeight() * (down ? 7 : 5) / 12f;
        long start = SystemClock.uptimeMillis();
        int moves = 12;
        current().dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= moves; i++) {
            long time = start + i * 16L;
            current().dispatchTouchEvent(android.view.MotionEvent.obtain(start, time, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / moves, 0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        long end = start + (moves + 1) * 16L;
        current().dispatchTouchEvent(android.view.MotionEvent.obtain(start, end, android.view.MotionEvent.ACTION_UP, x, to, 0));
        log.println("  swiped " + (down ? "down" : "up"));
    }

    /** Creates the activities of this app that the step started; other apps' starts are logged. */
    private void follow() {
        // A second passes after each step, as between a user's presses; work off the main thread
        // (downloads, pictures) gets that time too.
        aSecondPasses();
        // An activity that finished (Back, or its work done) gives way to the one below it, which
        // gets its second too (what it does on resuming shows).
        if (current().isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume().windowFocusChanged(true);
            aSecondPasses();
        }
        Intent next;
        while ((next = shadowOf(current()).getNextStartedActivity()) != null
                || (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component == null) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (info != null) {
                    component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
            if (android.appwidget.AppWidgetManager.ACTION_APPWIDGET_PICK.equals(next.getAction())) {
                pick = next;
                log.println("  widget picker open");
                continue;
            }
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(new Intent(next).setComponent(component));
            } else {
                log.println("  launched " + (component != null ? component.flattenToShortString() : next));
            }
        }
    }

    private void aSecondPasses() {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void snapshot(String step) throws IOException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        updateWidgets(current().getWindow().getDecorView());
        String name = String.format("%02d-%s", shot++, step.replaceAll("[^A-Za-z0-9]+", "_"));
        View root = current().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 2400;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if ((current().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
            Bitmap shown = shadowOf(android.app.WallpaperManager.getInstance(current())).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
            canvas.drawBitmap(shown != null ? shown : wallpaper, null, new android.graphics.Rect(0, 0, width, height), null);
        }
        root.draw(canvas);
        android.app.Dialog dialog = shownDialog();
        View dialogRoot = null;
        if (dialog != null) {
            // A dialog's window is drawn over the activity, centred, as wide as its content allows.
            dialogRoot = dialog.getWindow().getDecorView();
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height * 9 / 10, View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"))) {
            texts.println("activity: " + current().getClass().getName());
            writeTexts(root, texts);
            if (dialogRoot != null) {
                texts.println("dialog:");
                writeTexts(dialogRoot, texts);
            }
            // A toast shown since the last step (Toast's text, as the device shows it over the screen).
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsWritten) {
                toastsWritten = org.robolectric.shadows.ShadowToast.shownToastCount();
                texts.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        log.println("  wrote " + name + " (" + current().getClass().getSimpleName() + ")");
    }

    /** The dialog shown over the activity, if any. */
    /** The toasts already written to a step's texts. */
    private static int toastsWritten;

    private static android.app.Dialog shownDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first shown view whose text or description is what, or whose id is named after # in it. */
    private static View find(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) return null;
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (what.startsWith("#") ? view.getId() > 0 && what.substring(1).equals(idName(view))
                : shown != null && what.contentEquals(shown)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.println(text);
            }
        } else if (view.getContentDescription() != null) {
            texts.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), texts);
            }
        }
    }
}
