/*
 * Runs one of many unrelated deferred actions, chosen by an integer id fixed at construction,
 * against a single receiver object whose expected type depends on that id. Callers build an
 * instance with an id and a receiver, then call invoke, which casts the receiver, runs the
 * matching branch and returns its result, or UnitValue.INSTANCE for actions with no result.
 * Branches range from turning class loader resources into file sources, through view animation and
 * search toolbar routing, to cancelling scheduled jobs and resetting work state. Any throwable
 * raised by a branch, checked or not, reaches the caller unchanged.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;

import okio.FileSystem;
import okio.Path;

// Runs the action selected by id on the given receiver.
public final class SwitchTask implements PendingValue3 {
    /**
     * Selects the branch in invoke: 0 through 17 have their own cases, and every other value,
     * including negatives, falls to the default job-cancelling branch.
     */
    public final int id;
    /**
     * Cast to a different type in each branch, so a receiver that does not match its id fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object receiver;

    public SwitchTask(int i, Object obj) {
        this.id = i;
        this.receiver = obj;
    }

    /**
     * Nothing is cached between calls, so each invoke reruns its branch and repeats its side
     * effects, except where the branch itself checks state, as case 9 does.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                case 0:
                    // Builds two lists of sources from the receiver's class loader and returns
                    // them merged: directory roots reached through file URLs first, then jars
                    // found through their manifest entries.
                    ProviderHolder2 providerHolder2 = (ProviderHolder2) this.receiver;
                    ClassLoader classLoader2 = providerHolder2.classLoader;
                    // Looking up the empty resource name yields the loader's root locations; the
                    // checked IOException it may throw is caught by the outer handler.
                    Iterable list = Collections.list(classLoader2.getResources(""));
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        URL url = (URL) it.next();
                        NumberHolder providerHolderFileSourceAdapter;
                        // Only roots with the file protocol become sources; any other root maps to
                        // null and is dropped just below.
                        if (Objects2.equal(url.getProtocol(), "file")) {
                            String scopeName = Path.DIRECTORY_SEPARATOR;
                            String path = new File(url.toURI()).toString();
                            FileSystem fileSystem = FileSources.fileSystem;
                            FilePath filePath = new FilePath();
                            filePath.setPath(path);
                            providerHolderFileSourceAdapter = new NumberHolder(providerHolder2.eventBus, FileSources.openSource(filePath, false));
                        } else {
                            providerHolderFileSourceAdapter = null;
                        }
                        if (providerHolderFileSourceAdapter != null) {
                            arrayList.add(providerHolderFileSourceAdapter);
                        }
                    }
                    Iterable list2 = Collections.list(classLoader2.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        String url2 = ((URL) it2.next()).toString();
                        NumberHolder providerHolderFileSourceAdapter2 = null;
                        int indexOf;
                        // A jar manifest has a URL like jar:file:/a/b.jar!/META-INF/MANIFEST.MF,
                        // where the '!' sits at index 17, so substring(4, 17) gives file:/a/b.jar,
                        // which becomes a local path. URLs without the jar:file: prefix or without
                        // a '!' are skipped.
                        if (StringUtils.startsWith(url2, "jar:file:", false) && (indexOf = Strings.indexOf(url2, 6, "!")) != -1) {
                            String substring = url2.substring(4, indexOf);
                            URI create = URI.create(substring);
                            String scopeName = Path.DIRECTORY_SEPARATOR;
                            String file = new File(create).toString();
                            FileSystem fileSystem = FileSources.fileSystem;
                            FilePath filePath = new FilePath();
                            filePath.setPath(file);
                            // Unlike directory roots, jar sources are wrapped together with the
                            // event bus and a SwitchTask2 built with 10, and are paired with
                            // ProviderHolder2.results instead of the event bus.
                            providerHolderFileSourceAdapter2 = new NumberHolder(ThemeUpdaterKt.wrapSource(FileSources.openSource(filePath, false), providerHolder2.eventBus, new SwitchTask2(10)), ProviderHolder2.results);
                        }
                        if (providerHolderFileSourceAdapter2 != null) {
                            arrayList2.add(providerHolderFileSourceAdapter2);
                        }
                    }
                    return CollectionUtils2.merge(arrayList, arrayList2);
                case 1:
                    ((Runnable) this.receiver).run();
                    return UnitValue.INSTANCE;
                case 2:
                    return ((Callable) this.receiver).call();
                case 3:
                    RecentsStore recentsStore = ((StoreHolder) this.receiver).store;
                    // Calling getClass only forces a NullPointerException here if the store is
                    // null, before it is used.
                    recentsStore.getClass();
                    ((RemoteResponseService) recentsStore.service).register(new SearchPreferenceFactory(recentsStore, 0));
                    return UnitValue.INSTANCE;
                case 4:
                    ((ChangeAppIconDialog) this.receiver).onResult(null);
                    return UnitValue.INSTANCE;
                case 5:
                    String str = ((CategoryType) this.receiver).value;
                    CategoryValueFilter lazyProvider = CategoryValueFilter.INSTANCE;
                    int length = str.length();
                    // The cap of 16 limits only the starting capacity; longer values are still
                    // copied in full because StringBuilder grows. A value of length 40 starts at
                    // capacity 16.
                    StringBuilder sb = new StringBuilder(length > 16 ? 16 : length);
                    int length2 = str.length();
                    for (int i = 0; i < length2; i++) {
                        char charAt = str.charAt(i);
                        // Each character with code 23 is removed and all others are kept in order,
                        // so a, char 23, b becomes "ab".
                        if (charAt != 23) {
                            sb.append(charAt);
                        }
                    }
                    return sb.toString();
                case 6:
                    return (View) this.receiver;
                case 7:
                    DelayParams delayParams2 = (DelayParams) this.receiver;
                    // Schedules the params object using the delay stored on that same object.
                    return DelayKt.schedule(delayParams2, delayParams2.delay);
                case 8:
                    SharedStatement lazyDbAccessor = (SharedStatement) this.receiver;
                    String sqlName = lazyDbAccessor.getSqlName();
                    DbHelper helper = (DbHelper) lazyDbAccessor.key;
                    // checkAccess and lock are called in that order before the statement is
                    // compiled against the writable database, so a failing check throws before
                    // lock runs.
                    helper.checkAccess();
                    helper.lock();
                    return helper.getOpenHelper().getWritableDatabase().compileStatement(sqlName);
                case 9:
                    ServiceBinder2 serviceBinder2 = (ServiceBinder2) this.receiver;
                    // Calls start only while started is false; a binder already marked started is
                    // left alone.
                    if (!serviceBinder2.started) {
                        serviceBinder2.start();
                    }
                    return UnitValue.INSTANCE;
                case 10:
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ((PresenterHost) this.receiver).currentItem.findViewById(R.id.loading_animation_view);
                    // The view found under the current item goes through ColorUtilsKt.results
                    // before it is returned.
                    ColorUtilsKt.results(lottieAnimationView);
                    return lottieAnimationView;
                case 11:
                    SearchToolbar searchToolbar = (SearchToolbar) this.receiver;
                    String create2 = InputText.create(searchToolbar.searchInput);
                    ScreenNavigator screenNavigator = searchToolbar.getInputHandler();
                    // Nothing happens unless the navigator's current root is the search view.
                    // Input such as /settings loses its slash, and settings is looked up as a
                    // route. A match is opened in a coroutine on the activity's scope; plain text
                    // or an unknown route moves focus to item 1 of the grid holder.
                    if (screenNavigator.getCurrentRoot() == ViewFilter.SEARCH) {
                        if (create2.length() <= 0 || create2.charAt(0) != '/') {
                            screenNavigator.focusNthFocusableItem(searchToolbar.activity.gridHolder, 1);
                        } else {
                            String substring2 = create2.substring(1);
                            RouteCompanion companion = Route.Companion;
                            ToolbarCallback searchListener = searchToolbar.getListener();
                            companion.getClass();
                            Route find = RouteCompanion.find(substring2, searchListener);
                            if (find != null) {
                                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(searchToolbar.activity), null, new OpenRouteAction(searchToolbar, find, null), 3);
                            } else {
                                screenNavigator.focusNthFocusableItem(searchToolbar.activity.gridHolder, 1);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                case 12:
                    Context context = ((ContextHolder) this.receiver).context;
                    SharedCache iconCache;
                    // The shared cache is created once, preferring the application context.
                    synchronized (CacheFactory.class) {
                        // The null check, the assignment and the final read all happen under the
                        // CacheFactory class lock, so concurrent callers cannot build two caches.
                        if (CacheFactory.instance == null) {
                            Context applicationContext = context.getApplicationContext();
                            SourceFactory sourceFactory = new SourceFactory(applicationContext != null ? applicationContext : context, 1);
                            CacheFactory.instance = new SharedCache(sourceFactory);
                        }
                        iconCache = CacheFactory.instance;
                    }
                    // The value is fetched from the cache's lazy source on every call, even when
                    // the cache already existed.
                    return (CachedValue) ((LazySource) iconCache.source).get();
                case 13:
                    return ((SearchStateHolder) this.receiver).searchState.get();
                case 14:
                    WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.receiver;
                    IconMutex iconMutex = wallpaperCollectionActivity.loadingView;
                    // The loading view is hidden and the wallpaper expanded synchronously before
                    // ExpandAction is launched on the activity's coroutine scope.
                    iconMutex.hide();
                    wallpaperCollectionActivity.expandWallpaper();
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(wallpaperCollectionActivity), null, new ExpandAction(wallpaperCollectionActivity, null), 3);
                    return UnitValue.INSTANCE;
                case 15:
                    WallpaperCollectionActivity.Companion wallpaperCompanion = WallpaperCollectionActivity.Companion;
                    ViewPair pairHolder = (ViewPair) this.receiver;
                    View view = pairHolder.first;
                    // Both views are made fully transparent first, so each fade starts from 0
                    // whatever its earlier alpha. Each then animates to 1 over 300 ms with the
                    // same interpolator; the first animator is set up across two statements but is
                    // one object.
                    view.setAlpha(0.0f);
                    View view2 = pairHolder.second;
                    view2.setAlpha(0.0f);
                    ViewPropertyAnimator animate = view.animate().alpha(1.0f);
                    EasingInterpolator interpolator = Interpolators.interpolator;
                    animate.setInterpolator(interpolator).setDuration(300L);
                    view2.animate().alpha(1.0f).setInterpolator(interpolator).setDuration(300L);
                    return UnitValue.INSTANCE;
                case 16:
                    Entry entry = (Entry) this.receiver;
                    // getClass acts only as a null check on the entry before it is tracked.
                    entry.getClass();
                    EntryTracker.track(entry);
                    return UnitValue.INSTANCE;
                case 17:
                    return WorkCanceler.cancelWork(((WorkManagerHolder) this.receiver).value);
                default:
                    // Reached for id 18 and any id without its own case. On API level 23 and up,
                    // pending jobs are cancelled one by one, and on 34 and up
                    // JobSchedulers.forContext(...).cancelAll() runs first; below 23 only the
                    // database reset and the cleanup run.
                    int sdkInt = Build.VERSION.SDK_INT;
                    WorkCanceler workCanceler = (WorkCanceler) this.receiver;
                    if (sdkInt >= 23) {
                        workCanceler.getClass();
                        int results = JobSchedulerCompat.results;
                        Context context2 = workCanceler.context;
                        if (sdkInt >= 34) {
                            JobSchedulers.forContext(context2).cancelAll();
                        }
                        JobScheduler jobScheduler = (JobScheduler) context2.getSystemService("jobscheduler");
                        ArrayList pendingJobs = JobSchedulerCompat.pendingJobs(context2, jobScheduler);
                        // A null or empty list from pendingJobs skips the loop.
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            Iterator it3 = pendingJobs.iterator();
                            while (it3.hasNext()) {
                                JobSchedulerCompat.cancelJob(jobScheduler, ((JobInfo) it3.next()).getId());
                            }
                        }
                    }
                    // Scheduled work goes back to unscheduled in one transaction (WorkSpecDao's
                    // resetScheduledState), before the remaining cleanup below.
                    workCanceler.database.workSpecDao().resetScheduledState();
                    // Cleanup takes the canceler's tag, database and work spec id, and runs only
                    // after the reset has returned.
                    WorkCleanup.cleanup(workCanceler.tag, workCanceler.database, workCanceler.workSpecId);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Catches everything, including the checked IOException and URISyntaxException from
            // case 0 and whatever Callable.call throws, and rethrows the same object unwrapped, so
            // callers see the exact type the branch threw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked and never fails, so the original throwable
        // is thrown as-is. The RuntimeException return type only lets the caller write throw
        // rethrow(...); nothing is ever returned.
        throw (T) thrown;
    }
}
