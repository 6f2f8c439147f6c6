/*
 * Coroutine body that, given an activity, asks the billing client to show a billing flow over that
 * activity's content. create stores the activity in activityContext, and invoke casts its first
 * argument to ActivityContext and runs the new instance straight away. invokeSuspend reads the
 * client from the holder's service state. When the client is not ready or lacks the feature, it
 * only selects an error result; otherwise it packs window geometry and request data into a Bundle
 * and posts a ShowBillingFlowTask. Every branch completes with unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class LaunchBillingFlowContinuation extends SuspendLambda implements SuspendFunction {
    /**
     * Set only by create, and holds the activity whose content view supplies the window token and
     * bounds.
     */
    public Object activityContext;
    public final BillingClientHolder billingClientHolder;

    public LaunchBillingFlowContinuation(BillingClientHolder billingClientHolder, Continuation continuation) {
        super(2, continuation);
        this.billingClientHolder = billingClientHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchBillingFlowContinuation) create((Continuation) obj2, (ActivityContext) obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ComponentHost componentHost = (ActivityContext) this.activityContext;
        BillingServiceState billingServiceState = (BillingServiceState) this.billingClientHolder.serviceState;
        HashSet hashSet = new HashSet();
        // The category id set holds just the value 2 and is copied into the ArrayList that
        // Bundle.putIntegerArrayList requires.
        hashSet.add(2);
        ArrayList arrayList = new ArrayList(Collections.unmodifiableList(new ArrayList(hashSet)));
        // Buffer with capacity 10 that is handed to the result receiver wrapper below.
        BoundedBuffer openList = new BoundedBuffer(10);
        BillingClient billingClient = billingServiceState.billingClient;
        if (!billingClient.isReady()) {
            int errorCode = ResponseCodes.ERROR_CODE;
            Log.isLoggable("BillingClient", 5);
            BillingResult billingResult = BillingResults.ERROR;
        } else if (!billingClient.featureSupported) {
            int errorCode = ResponseCodes.ERROR_CODE;
            Log.isLoggable("BillingClient", 5);
            BillingResult billingResult2 = BillingResults.ERROR;
        } else {
            // The content view must already be attached to a window, because its window token and
            // visible bounds are sent to the billing client.
            View findViewById = componentHost.findViewById(android.R.id.content);
            IBinder applicationToken = findViewById.getWindowToken();
            Rect rect = new Rect();
            findViewById.getGlobalVisibleRect(rect);
            Bundle bundle = new Bundle();
            bundle.putBinder("KEY_WINDOW_TOKEN", applicationToken);
            bundle.putInt("KEY_DIMEN_LEFT", rect.left);
            bundle.putInt("KEY_DIMEN_TOP", rect.top);
            bundle.putInt("KEY_DIMEN_RIGHT", rect.right);
            bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom);
            bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion);
            bundle.putIntegerArrayList("KEY_CATEGORY_IDS", arrayList);
            Handler handler = billingClient.handler;
            ResultReceiverWrapper receiverWrapper = new ResultReceiverWrapper(handler, openList, 1);
            // The task is posted with a 5000 ms value, the client's handler and its executor, and
            // this method returns without waiting for the task.
            BillingClient.postDelayed(new ShowBillingFlowTask(billingClient, bundle, componentHost, receiverWrapper), 5000L, null, handler, billingClient.getExecutor());
            BillingResult billingResult3 = BillingResults.ERROR;
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        LaunchBillingFlowContinuation launchBillingFlowContinuation = new LaunchBillingFlowContinuation(this.billingClientHolder, continuation);
        launchBillingFlowContinuation.activityContext = obj;
        return launchBillingFlowContinuation;
    }
}
