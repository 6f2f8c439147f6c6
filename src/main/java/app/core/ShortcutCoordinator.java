package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The shortcut coordinator the dependency module builds (ServiceFactory(5)) from the services it
 * works with.
 */
public final class ShortcutCoordinator {
    public final ContextHolder contextHolder;
    public final ConfigHolder configHolder;
    public final CalculatorViewModel calculatorViewModel;
    public final SettingsStore settingsStore;
    public final LoggerHolder loggerHolder;
    public final Presenter presenter;
    public final ClockFormatter clockFormatter;

    public ShortcutCoordinator(ContextHolder contextHolder, ConfigHolder configHolder,
            CalculatorViewModel calculatorViewModel, SettingsStore settingsStore,
            LoggerHolder loggerHolder, Presenter presenter, ClockFormatter clockFormatter) {
        this.contextHolder = contextHolder;
        this.configHolder = configHolder;
        this.calculatorViewModel = calculatorViewModel;
        this.settingsStore = settingsStore;
        this.loggerHolder = loggerHolder;
        this.presenter = presenter;
        this.clockFormatter = clockFormatter;
    }

    /**
     * Brings the given system shortcut items (type 0) in step with the system: off the main thread
     * LauncherApps is asked, for each package and user, which of their shortcuts it still has, and
     * each item's pinned flag follows the system's. Gives the items whose shortcut is gone. Where
     * the launcher may not read shortcuts (it is not the home app) the items stay as they are and
     * none is given. {@link SecondaryContinuationState} holds its state while the query runs.
     */
    public final Object syncShortcuts(Collection<ShortcutItemInfo> shortcuts, Continuation continuation) {
        SecondaryContinuationState state;
        if (continuation instanceof SecondaryContinuationState
                && (((SecondaryContinuationState) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SecondaryContinuationState) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SecondaryContinuationState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0: {
                ResultKt.throwOnFailure(state.result);
                state.label = 1;
                Context context = this.contextHolder.context;
                Object gone = CoroutineLauncher.withContext(Dispatchers.getIO(),
                        (scope, completion) -> syncWithSystem(context, shortcuts), state);
                return gone == suspended ? suspended : gone;
            }
            case 1:
                ResultKt.throwOnFailure(state.result);
                return state.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private static List<ShortcutItemInfo> syncWithSystem(Context context, Collection<ShortcutItemInfo> shortcuts) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        Map<PackageUser, List<ShortcutItemInfo>> byPackage = new HashMap<>();
        for (ShortcutItemInfo item : shortcuts) {
            if (item.shortcutType == 0) {
                byPackage.computeIfAbsent(item.getPackageUser(), key -> new ArrayList<>()).add(item);
            }
        }
        List<ShortcutItemInfo> gone = new ArrayList<>();
        for (Map.Entry<PackageUser, List<ShortcutItemInfo>> entry : byPackage.entrySet()) {
            List<ShortcutItemInfo> items = entry.getValue();
            UserHandle user = items.get(0).user != null ? items.get(0).user : Process.myUserHandle();
            List<String> ids = new ArrayList<>();
            for (ShortcutItemInfo item : items) {
                ids.add(item.shortcutId);
            }
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                    .setPackage(items.get(0).packageName)
                    .setShortcutIds(ids)
                    .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
            Map<String, ShortcutInfo> current = new HashMap<>();
            try {
                List<ShortcutInfo> found = launcherApps.getShortcuts(query, user);
                if (found != null) {
                    for (ShortcutInfo info : found) {
                        current.put(info.getId(), info);
                    }
                }
            } catch (SecurityException | IllegalStateException e) {
                // Not the home app: nothing is known of the package's shortcuts.
                continue;
            }
            for (ShortcutItemInfo item : items) {
                ShortcutInfo info = current.get(item.shortcutId);
                if (info == null) {
                    gone.add(item);
                } else {
                    item.pinned = info.isPinned();
                }
            }
        }
        return gone;
    }
}
