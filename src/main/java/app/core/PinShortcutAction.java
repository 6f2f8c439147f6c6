/*
 * Coroutine step that pins or unpins one shortcut for a package and user. It reads the ids of the
 * shortcuts the launcher reports for the package, adds or removes the target id, and writes the
 * whole list back through LauncherApps. Platform errors from pinning, and a missing user, surface
 * as NougatShortcutOpException with codes 1 and 2.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import dralalio.launcher.shortcut.NougatShortcutOpException;

import java.util.ArrayList;

public final class PinShortcutAction extends SuspendLambda implements SuspendFunction {
    public final NougatShortcutManager manager;
    public final PackageUser shortcutInfo;
    public final ContextOwner shortcutManager;
    public final boolean pin;

    public PinShortcutAction(NougatShortcutManager manager, PackageUser shortcutInfo, ContextOwner contextOwner, boolean pin, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.shortcutInfo = shortcutInfo;
        this.shortcutManager = contextOwner;
        this.pin = pin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PinShortcutAction) create((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LauncherAppsHelperImpl service = (LauncherAppsHelperImpl) this.manager.launcherHost;
        String id = this.shortcutManager.id;
        UserHandle userHandle = this.shortcutInfo.user;
        // Without a user handle nothing is queried or pinned, and the call throws with code 2.
        if (userHandle != null) {
            // The query uses flag value 6 with no component filter.
            ArrayList shortcuts = service.queryShortcuts(6, this.shortcutInfo.packageName, userHandle, null);
            ArrayList<String> mutableList = new ArrayList<>();
            // Gathers the ids of the returned shortcuts into a mutable list, which becomes the new
            // pinned set.
            for (ShortcutInfo shortcutEntry : (ArrayList<ShortcutInfo>) shortcuts) {
                mutableList.add(shortcutEntry.getId());
            }
            // ArrayList.add always returns true, so pinning always writes the list back. Removal
            // returns false when the id is absent, and then the write is skipped.
            boolean z = this.pin ? mutableList.add(id) : mutableList.remove(id);
            if (z) {
                try {
                    // pinShortcuts replaces the package's pinned shortcuts with exactly this list
                    // for the user.
                    service.launcherApps.pinShortcuts(this.shortcutInfo.packageName, mutableList, userHandle);
                } catch (SecurityException e) {
                    throw new NougatShortcutOpException(1, e);
                } catch (IllegalStateException e2) {
                    throw new NougatShortcutOpException(1, e2);
                } catch (IllegalArgumentException e3) {
                    throw new NougatShortcutOpException(1, e3);
                }
            }
            return UnitValue.INSTANCE;
        }
        throw new NougatShortcutOpException(2, null);
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        // Copies all four captured values into a new instance bound to the given completion.
        return new PinShortcutAction(this.manager, this.shortcutInfo, this.shortcutManager, this.pin, completion);
    }
}
