/*
 * Turns incoming links into in-app actions: handleUri recognises four link shapes and returns true
 * when it takes the link, false otherwise. Custom-scheme links and web links under the app-link
 * path both reduce to a host string that route dispatches on, with one action per known host. Most
 * actions are coroutines handed to CoroutineLauncher with the shared lifecycle scope, while a few
 * call a navigator or handler directly. Unknown hosts, sign-in links without both parameters, and
 * short links whose first segment isn't c send SwitchFunction(22) through errorChannel, while a
 * restricted configuration shows a toast instead.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;

import dralalio.launcher.R;

import java.util.Locale;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DeepLinkHandler {

    public static final DeepLinkHandlerCompanion Companion = new DeepLinkHandlerCompanion();

    public final Object launcherContext;
    public final LifecycleCoroutineScope scope;
    public final Context context;
    public final SharedPreferences preferences;
    public final AgendaNavigator agendaNavigator;
    public final ScreenNavigator searchNavigator;
    public final AppPreferences proManager;
    public final FeatureFlags flags;
    public final ActionHost errorChannel;
    public final PurchaseRouter purchaseRouter;
    public final WellbeingInitiativeScreen initiativeHandler;
    public final CommandHandler commandHandler;
    public final ScheduledTask scheduledTask;
    public final Bootstrapper bootstrapper;
    public final Analytics2 analytics;
    /**
     * The sheets asked for while links are handled, in their order; DataSourceCollectCoroutine
     * shows each through errorChannel.
     */
    public final MutableSharedFlow<Function1Like> flow =
            SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);

    public DeepLinkHandler(
            LauncherContext3 launcherContext,
            LifecycleCoroutineScope scope,
            Context context,
            SharedPreferences preferences,
            AgendaNavigator agendaNavigator,
            ScreenNavigator searchNavigator,
            AppPreferences proManager,
            FeatureFlags flags,
            ActionHost errorChannel,
            PurchaseRouter purchaseRouter,
            WellbeingInitiativeScreen initiativeHandler,
            CommandHandler commandHandler,
            ScheduledTask scheduledTask,
            Bootstrapper bootstrapper,
            Analytics2 analytics) {
        this.launcherContext = launcherContext;
        this.scope = scope;
        this.context = context;
        this.preferences = preferences;
        this.agendaNavigator = agendaNavigator;
        this.searchNavigator = searchNavigator;
        this.proManager = proManager;
        this.flags = flags;
        this.errorChannel = errorChannel;
        this.purchaseRouter = purchaseRouter;
        this.initiativeHandler = initiativeHandler;
        this.commandHandler = commandHandler;
        this.scheduledTask = scheduledTask;
        this.bootstrapper = bootstrapper;
        this.analytics = analytics;
    }

    /**
     * Dispatches on host, and each handled case returns before the end. For example, a host of
     * morning-mode starts an ObserveContinuation and returns, while a null host, an unknown host
     * or an incomplete sign-in link reaches the error sheet at the bottom.
     */
    public final void route(Uri uri, String host) {
        // Checked before any host, so when preferences mark the app as restricted, no link does
        // anything but show the unknown-error toast.
        if (ConfigCompanion.Companion.isRestricted(preferences)) {
            Context context = this.context;
            Checks.showToast(context, R.string.error_unknown, context, 0);
            return;
        }
        ActionHost errorChannel = this.errorChannel;
        if (host != null) {
            switch (host) {
                case "agenda":
                    agendaNavigator.openAgenda();
                    return;
                case "search":
                    searchNavigator.dispatchCurrentState();
                    return;
                case "pro":
                // All three purchase hosts take the same path, handing the router, cast to
                // BillingClientHolder, a null first argument and 1.
                case "external-purchase-failed":
                case "external-purchase-succeeded":
                    PurchaseRouter router = purchaseRouter;
                    ((BillingClientHolder) router).handlePurchase(null, 1);
                    return;
                case "dw-initiative":
                    initiativeHandler.showJoinPrompt();
                    return;
                case "orders":
                    // orders, morning-mode and new-year each build their coroutine from this
                    // handler and a null last argument, then launch it with the same scope.
                    SubscriptionIds sourceIds = new SubscriptionIds(this, null);
                    LifecycleCoroutineScope scope = this.scope;
                    CoroutineLauncher.launch(scope, null, sourceIds, 3);
                    return;
                case "morning-mode":
                    ObserveContinuation observeContinuation = new ObserveContinuation(this, null);
                    LifecycleCoroutineScope scope2 = this.scope;
                    CoroutineLauncher.launch(scope2, null, observeContinuation, 3);
                    return;
                case "sign-in":
                    String queryParameter = uri.getQueryParameter("email");
                    String queryParameter2 = uri.getQueryParameter("code");
                    // Both email and code must be present; if either is missing the switch breaks
                    // and the error sheet is sent instead of starting sign-in.
                    if (queryParameter != null) {
                        if (queryParameter2 == null) {
                            break;
                        }
                        SignInCoroutine signInCoroutine = new SignInCoroutine(
                                this, queryParameter, queryParameter2, null);
                        LifecycleCoroutineScope scope3 = this.scope;
                        CoroutineLauncher.launch(scope3, null, signInCoroutine, 3);
                        return;
                    }
                    break;
                case "new-year":
                    NewYearCoroutine newYearCoroutine = new NewYearCoroutine(this, null);
                    LifecycleCoroutineScope scope4 = this.scope;
                    CoroutineLauncher.launch(scope4, null, newYearCoroutine, 3);
                    return;
                case "secret-command":
                    String cmd = uri.getQueryParameter("cmd");
                    // Without cmd the link is dropped quietly, with no error sheet.
                    if (cmd == null) {
                        return;
                    }
                    String queryParameter3 = uri.getQueryParameter("key");
                    Integer num = null;
                    // key is optional; when it is absent num stays null and the command still
                    // runs.
                    if (queryParameter3 != null) {
                        num = IntParser.parse(queryParameter3);
                    }
                    SecretCommand secretCommand = new SecretCommand(this, cmd, num, null);
                    LifecycleCoroutineScope scope5 = this.scope;
                    CoroutineLauncher.launch(scope5, null, secretCommand, 3);
                    return;
            }
        }
        // Reached only through a break, an unmatched host or a null host, since every handled case
        // returns first.
        SwitchFunction switchFunction = new SwitchFunction(22);
        OverlayDialogs.send(errorChannel, switchFunction);
    }

    /**
     * Returns true once the link matches one of the known shapes, even when handling then shows
     * the error sheet; false lets the caller treat the link as not handled here.
     */
    public final boolean handleUri(Uri uri) {
        if (Objects2.equal(uri.getScheme(), "homeapp")) {
            String host = uri.getHost();
            route(uri, host);
            return true;
        }
        // A path of /app-link/agenda routes with host agenda; other paths on this host fall
        // through the checks below and end in false.
        if (Objects2.equal(uri.getScheme(), "https") && Objects2.equal(uri.getHost(), "homeapp.example")) {
            String path = uri.getPath();
            if (path != null && TextMatch.startsWith(path, "/app-link/", false)) {
                String path2 = uri.getPath();
                String substringAfter = null;
                if (path2 != null) {
                    substringAfter = TextOps.removePrefix(path2, "/app-link/");
                }
                route(uri, substringAfter);
                return true;
            }
        }
        // Takes the first path segment that SegmentPredicate keeps; a path of /c/abc gives c, and
        // abc is then passed to ShortLinkCoroutine.
        if (Objects2.equal(uri.getHost(), "shortlink.example")) {
            String path3 = uri.getPath();
            String str = null;
            if (path3 != null) {
                String removePrefix = TextOps.removePrefix(path3, "/");
                LazySequence split = TextOps.split(removePrefix, new String[]{"/"});
                SegmentPredicate predicate = new SegmentPredicate(removePrefix, 17);
                LazySequence filter = new LazySequence(split, 5, predicate);
                SegmentIterator iterator = (SegmentIterator) filter.iterator();
                if (iterator.hasNext()) {
                    str = (String) iterator.next();
                }
            }
            if (Objects2.equal(str, "c")) {
                String path4 = uri.getPath();
                // Only reachable if getPath returns null on this second read, because a null path
                // earlier leaves str null and skips this branch.
                if (path4 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String removePrefix2 = TextOps.removePrefix(path4, "/c/");
                ShortLinkCoroutine shortLinkCoroutine = new ShortLinkCoroutine(
                        this, removePrefix2, null);
                LifecycleCoroutineScope scope = this.scope;
                CoroutineLauncher.launch(scope, null, shortLinkCoroutine, 3);
                return true;
            }
            // Any other first segment, or no path at all, still counts as handled but shows the
            // error sheet.
            SwitchFunction switchFunction = new SwitchFunction(22);
            OverlayDialogs.send(this.errorChannel, switchFunction);
            return true;
        }
        // The first path segment is upper-cased with Locale.ROOT so the result doesn't depend on
        // the device locale; with no segments uuid is null and GetLinkCoroutine still starts.
        if (Objects2.equal(uri.getHost(), "download.homeapp.example")) {
            String str2 = null;
            String it = (String) CollectionUtils2.firstOrNull(uri.getPathSegments());
            if (it != null) {
                str2 = it.toUpperCase(Locale.ROOT);
            }
            String uuid = str2;
            GetLinkCoroutine getLinkCoroutine = new GetLinkCoroutine(
                    this, uuid, null);
            LifecycleCoroutineScope scope2 = this.scope;
            CoroutineLauncher.launch(scope2, null, getLinkCoroutine, 3);
            return true;
        }
        return false;
    }
}
