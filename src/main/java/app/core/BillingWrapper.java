/*
 * Packs several unrelated callbacks into one class: the int type records which role an instance
 * plays, and payload holds the object that role works on. Each constructor sets that pair, and
 * each interface method casts payload to the one type it needs, so callers must only make calls
 * that match the role an instance was built for. In role 10, setStatusFromCode and putStatus fill
 * a per-stage status map that toString then encodes. The other roles forward to a billing proxy
 * activity, a database helper, a launcher, a state holder or a notifier table.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BillingWrapper implements TransferListener, SessionFactory, RetryPolicy, Stateful, ResultHandler, Acceptor, ResultCallback {
    /**
     * Selects the role; toString special-cases only 10, the stage-status map.
     */
    public final int type;
    /**
     * The object a role works on; the type-only constructor leaves it null, so it must be assigned
     * before any method that casts it runs.
     */
    public Object payload;

    /**
     * The default role, 10, starts with an empty map keyed by Stage.
     */
    public BillingWrapper() {
        this.type = 10;
        this.payload = new EnumMap(Stage.class);
    }

    public BillingWrapper(int type) {
        this.type = type;
    }

    public BillingWrapper(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public BillingWrapper(ViewGroup view) {
        this.type = 6;
        this.payload = view.getOverlay();
    }

    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue give a cached pool: each task
     * goes to an idle thread or to a new one, and a thread that stays idle for 60 seconds ends.
     */
    public BillingWrapper(ThreadFactoryWrapper threadFactory) {
        this.type = 4;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public BillingWrapper(ServiceContext context, PendingResult pendingResult) {
        this.type = 9;
        this.payload = pendingResult;
    }

    /**
     * Entries are copied into a fresh map, so later changes to the argument do not reach this
     * instance.
     */
    public BillingWrapper(EnumMap enumMap) {
        this.type = 10;
        EnumMap enumMap2 = new EnumMap(Stage.class);
        this.payload = enumMap2;
        enumMap2.putAll(enumMap);
    }

    @Override
    public void accept(Object clientObject, Object resultObject) {
        // Wraps the bundle in a Reply, writes the reply's binder and then the pending result into
        // a parcel obtained from the holder, and sends the parcel with transaction code 3.
        PendingIntentHolder pendingIntentHolder = (PendingIntentClient) clientObject;
        ResultBundle bundle = (ResultBundle) resultObject;
        Reply reply = new Reply(bundle, 2);
        ParcelHolder parcelHolder = (ParcelProxy) pendingIntentHolder.getParcelable();
        PendingResult pendingResult = (PendingResult) this.payload;
        Parcel obtainParcel = parcelHolder.obtainParcel();
        int size = ResultCodes.size;
        obtainParcel.writeStrongBinder(reply);
        ResultCodes.write(obtainParcel, pendingResult);
        parcelHolder.transact(obtainParcel, 3);
    }

    @Override
    public SqlDatabase createSession(String name) {
        return new SqlDatabaseImpl(((DatabaseHelper) this.payload).getWritableDatabase());
    }

    public boolean isReady() {
        // A non-empty session payload means not ready; otherwise the tracker is refreshed before
        // isEnabled(3) is asked.
        ServiceSession session = (ServiceSession) this.payload;
        if (!TextUtils.isEmpty(session.payload)) {
            return false;
        }
        Tracker tracker = session.tracker;
        ServiceSession.refresh(tracker);
        return tracker.isEnabled(3);
    }

    @Override
    public RetryAction onRetryFailure(Loadable loadable, IOException error, int errorCount) {
        ((ErrorCallback) ((LauncherWrapper) this.payload).value).onError(error);
        return RetryActions.AFTER_ERROR;
    }

    public void setStatusFromCode(Stage stage, int code) {
        // Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
        // INITIALIZATION. Any other code, such as 5, stores UNSET and overwrites an earlier entry
        // for that stage.
        StageStatus stageStatus = StageStatus.UNSET;
        if (code == -30) {
            stageStatus = StageStatus.TCF;
        } else if (code != -20) {
            if (code == -10) {
                stageStatus = StageStatus.MANIFEST;
            } else if (code == 0) {
                stageStatus = StageStatus.API;
            } else if (code == 30) {
                stageStatus = StageStatus.INITIALIZATION;
            }
        } else {
            stageStatus = StageStatus.API;
        }
        ((EnumMap) this.payload).put(stage, stageStatus);
    }

    public void putStatus(Stage stage, StageStatus stageStatus) {
        ((EnumMap) this.payload).put(stage, stageStatus);
    }

    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.payload;
        Intent intent = activityResult.intent;
        // The response code comes from the intent and goes, with the intent's extras (null when
        // there is no intent), to the result receiver if one is set; the activity is finished in
        // every case.
        int responseCodeFromIntent = IntentUtils.getResponseCodeFromIntent(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.OF34Q1ZWs9vf;
        if (resultReceiver != null) {
            resultReceiver.send(responseCodeFromIntent, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.resultCode;
        if (resultCode != -1 || responseCodeFromIntent != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 10:
                // Writes a leading 1 and then one status type per Stage in declaration order,
                // using UNSET for stages never set, so the length depends only on the number of
                // Stage values.
                StringBuilder sb = new StringBuilder("1");
                for (Stage stage : Stage.values()) {
                    StageStatus stageStatus = (StageStatus) ((EnumMap) this.payload).get(stage);
                    if (stageStatus == null) {
                        stageStatus = StageStatus.UNSET;
                    }
                    sb.append(stageStatus.type);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onTransfer(Loadable loadable, long elapsed, long duration) {
        LauncherWrapper launcherWrapper = (LauncherWrapper) this.payload;
        boolean initialized = false;
        // The flag is read under the shared lock. If initialization has not happened, the
        // launcher's callback gets an IOException wrapping a ConcurrentModificationException and
        // the launcher does not proceed.
        synchronized (SyncState.lock) {
            initialized = SyncState.initialized;
        }
        if (!initialized) {
            IOException iOException = new IOException(new ConcurrentModificationException());
            ((ErrorCallback) launcherWrapper.value).onError(iOException);
            return;
        }
        launcherWrapper.proceed();
    }

    @Override
    public Object getResult(Callback2 callback, ContinuationBase continuation) {
        return (IconColors) this.payload;
    }

    public Tracker getSettings() {
        // Builds a session for the service held in payload and refreshes its tracker before
        // returning it.
        Tracker tracker = ServiceSession.create((Service) this.payload, null, null).tracker;
        ServiceSession.refresh(tracker);
        return tracker;
    }

    @Override
    public void onTransferComplete(Loadable loadable, long elapsed, long duration, boolean flag) {
    }

    @Override
    public void setState(int state) {
        ((StateHolder) this.payload).setState(state);
    }

    @Override
    public void onProgress(Loadable loadable, long elapsed, int count) {
    }

    @Override
    public void onCompleted() {
        ((StateHolder) this.payload).onCompleted();
    }

    public void logMessage(int level, String message, List args, boolean primary, boolean secondary) {
        // The level's ordinal is remapped through LevelSwitchMap.ORDER to pick a notifier. For
        // mapped cases 2 and 3, primary takes precedence, then secondary, and otherwise the plain
        // notifier is used.
        int mapped = LevelSwitchMap.ORDER[LogLevels.ordinalOf(level)];
        AccessorHolder accessorHolder = (AccessorHolderImpl) this.payload;
        Notifier notifier;
        switch (mapped) {
            case 1:
                notifier = accessorHolder.getAccessors().topLevel;
                break;
            case 2:
                if (primary) {
                    notifier = accessorHolder.getAccessors().secondLevelPrimary;
                    break;
                }
                if (!secondary) {
                    notifier = accessorHolder.getAccessors().secondLevel;
                    break;
                }
                notifier = accessorHolder.getAccessors().secondLevelSecondary;
                break;
            case 3:
                if (primary) {
                    notifier = accessorHolder.getAccessors().thirdLevelPrimary;
                    break;
                }
                if (!secondary) {
                    notifier = accessorHolder.getAccessors().thirdLevel;
                    break;
                }
                notifier = accessorHolder.getAccessors().thirdLevelSecondary;
                break;
            case 4:
                notifier = accessorHolder.getAccessors().fourthLevel;
                break;
            default:
                notifier = accessorHolder.getAccessors().otherLevel;
                break;
        }
        // The dispatch call depends on the argument count; the two-argument form takes the message
        // last.
        switch (args.size()) {
            case 1:
                notifier.dispatchWithArg(message, args.get(0));
                return;
            case 2:
                notifier.dispatchWithTwoArgs(args.get(0), args.get(1), message);
                return;
            case 3:
                notifier.dispatchWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            // An empty list, or one with more than three entries, sends only the message and drops
            // the arguments.
            default:
                notifier.dispatch(message);
                return;
        }
    }
}
