/*
 * Holds one of several deferred actions, chosen by caseId, with an owner and an argument whose
 * types depend on that id. invoke() casts both to match and runs the branch for that id. Branches
 * 1 and 2 change the work database inside a transaction and then reschedule work. Branch 4 builds
 * a preferences file, branch 3 builds an error message and branch 0 removes a listener. Values
 * passed in must match the casts for their id, or invoke() throws ClassCastException.
 */
package app.core;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.UUID;

public final class CaseRunnable extends IntIdentity implements PendingValue3 {
    /**
     * Selects the branch in invoke(); any value other than 0 through 5 goes to the default branch.
     */
    public final int caseId;
    public final Object owner;
    public final Object arg;

    public CaseRunnable(Object owner, int caseId, Object arg) {
        super(0);
        this.caseId = caseId;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 5: return ((DatabaseOperation) owner).execute((WorkDatabase) arg);
            // The default label is written first but still matches only ids that no case names, so
            // a BillingWrapper owner has its payload consumer given the delivered result.
            default: {
                ((ResultConsumer) ((BillingWrapper) owner).payload).accept((DeliveredResult) arg);
                return UnitValue.INSTANCE;
            }
            case 2: {
                String tag = (String) owner;
                WorkManagerHost workManagerImpl = (WorkManagerHost) arg;
                TransactionalDatabase workTaskExecutor = workManagerImpl.database;
                workTaskExecutor.runInTransaction(new IndexedRunnable(1, new TagCaseAction(workTaskExecutor, tag, workManagerImpl, 0)));
                // Scheduling starts only after runInTransaction has returned.
                WorkScheduling.schedule(workManagerImpl.configuration, workManagerImpl.database, workManagerImpl.schedulers);
                return UnitValue.INSTANCE;
            }
            case 4: {
                String stringPlus = Objects2.stringPlus("datastore/", Objects2.stringPlus(((PreferencesStoreSpec) arg).name, ".preferences_pb"));
                File filesDir = ((Context) owner).getApplicationContext().getFilesDir();
                // For a store named "settings" this resolves to
                // <filesDir>/datastore/settings.preferences_pb under the application context.
                File file = new File(filesDir, stringPlus);
                return file;
            }
            case 3: {
                return "Only found " + ((ListSupplier) owner).expectedValuesPerKey + " digits in a row, but need to parse " + ((ParseTarget) arg).describe();
            }
            case 1: {
                WorkManagerHost workManagerImpl2 = (WorkManagerHost) owner;
                TransactionalDatabase workTaskExecutor2 = workManagerImpl2.database;
                workTaskExecutor2.runInTransaction(new IndexedRunnable(1, new WorkCaseAction(workManagerImpl2, 4, (UUID) arg)));
                WorkScheduling.schedule(workManagerImpl2.configuration, workManagerImpl2.database, workManagerImpl2.schedulers);
                return UnitValue.INSTANCE;
            }
            case 0: {
                ListenerTracker tracker = ((TrackerOwner) owner).tracker;
                TrackerListener listener = (TrackerListener) arg;
                synchronized (tracker.lock) {
                    // Tracking stops once the last listener has been removed.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
