/*
 * Runs one of six list actions for the app list held by host, picking the action by caseId, which
 * is fixed when the object is built. Sorting (case 0) saves a copy of selectedItems in the host's
 * pendingSnapshot, and revert (case 1) reads that copy back. So case 1 may only run after a case 0
 * that has not yet been reverted. Cases 2, 3 and the default case each start a task on the host's
 * tileBinder. Case 4 checks the host's mode and config before it does anything.
 */
package app.core;

import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class AppOrderAction implements ButtonLabelProvider {

    public final AppListFragment host;
    /**
     * Selects the branch in invoke: 0 sort, 1 revert, 2 reload, 3 refresh, 4 reset or upgrade
     * prompt, and any other value shows.
     */
    public final int caseId;

    public AppOrderAction(AppListFragment host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object source, Object view, Object item, Object bundle) {
        switch (caseId) {
            case 0: {
                AppListFragment h = this.host;
                // The copy is taken before sorting so the result can be compared with it. The copy
                // stays in pendingSnapshot even when the list was already sorted, so a later
                // revert still has something to restore.
                h.pendingSnapshot = new ArrayList(h.selectedItems);
                CollectionUtils.sortWith(h.selectedItems, BaseIconLoader.priorityLow);
                // Example: [B, A] sorts to [A, B], which differs from the snapshot, so the new
                // order is persisted. [A, B] stays [A, B], so the user only sees a short toast and
                // nothing is written.
                if (h.selectedItems.equals(h.pendingSnapshot)) {
                    Toast.makeText(h.context, R.string.apps_already_sorted, 0).show();
                } else {
                    h.persistOrder();
                }
                break;
            }
            case 1: {
                AppListFragment h = this.host;
                ArrayList b2 = h.pendingSnapshot;
                // Reverting without an earlier sort fails here instead of clearing the list.
                if (b2 == null) {
                    throw new IllegalStateException("selectedItemInfoListBackup is null even though revertOrderHsi is visible");
                }
                h.selectedItems.clear();
                h.selectedItems.addAll(b2);
                // Clearing the snapshot makes each sort good for a single revert; a second revert
                // throws above.
                h.pendingSnapshot = null;
                h.persistOrder();
                break;
            }
            case 2: {
                AppListFragment h = this.host;
                CoroutineLauncher.launch(h.tileBinder, null, new ReloadTask(h, null), 3);
                break;
            } case 3: {
                AppListFragment h = this.host;
                CoroutineLauncher.launch(h.tileBinder, null, new RefreshTask(h, null), 3);
                break;
            } case 4: {
                AppListFragment h = this.host;
                ProUpgradeController uc = h.upgradeController;
                // Mode 1 is rejected outright; every other mode goes on to the config check.
                if (h.visibilityMode != 1) {
                    if (((ConfigSource) h.configSource).getConfig().enabled) {
                        CoroutineLauncher.launch(h.tileBinder, null, new ResetTask(h, null), 3);
                    } else {
                        int v = h.visibilityMode;
                        // When config is disabled, mode 2 opens the paywall directly, and every
                        // other mode sends a dialog action through the controller's scope.
                        if (v == 2) {
                            uc.showPaywall();
                        } else {
                            SwitchingProvider provider = new SwitchingProvider(16, h);
                            uc.getClass();
                            DialogActionLambda action = new DialogActionLambda(uc, 20, provider);
                            ((RemoteResponseService) uc.scope).send(action::invoke);
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                break;
            } default: {
                AppListFragment h = this.host;
                CoroutineLauncher.launch(h.tileBinder, null, new ShowTask(h, null), 3);
                break;
            }
        }

        // Every branch that does not throw returns the same unit value, so callers get no result
        // from it.
        return UnitValue.INSTANCE;
    }
}
