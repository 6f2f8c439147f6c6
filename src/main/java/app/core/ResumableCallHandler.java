package app.core;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.koin.java.KoinJavaComponent;

/** The handler of resumable calls, as the dependency module registers it (ValueProvider(29)). */
public final class ResumableCallHandler {

    /**
     * Asks the account service (emails) to send the verification of email; returns its answer
     * (false: refused). A suspend function: its saved state is a {@link ResumableCall2}.
     */
    public Object requestEmailVerification(AccountEmailManager emails, String email, ContinuationBase continuation) {
        ResumableCall2 frame;
        if (continuation instanceof ResumableCall2 && (((ResumableCall2) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall2) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall2(this, continuation);
        }
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.state = 1;
                return emails.submitEmailVerification(frame, email, false);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Asks the back end, off the main thread, to mail the restore link of the Play purchase (the
     * first one Play reports to the app's purchase side) to its buyer; returns whether it was
     * sent (false with no purchase, or refused). A suspend function: its saved state is a
     * {@link SuspendContinuation4}, which keeps the purchase side and the order id.
     */
    public Object sendPurchaseRestoreEmail(ContinuationBase continuation) {
        SuspendContinuation4 frame;
        if (continuation instanceof SuspendContinuation4
                && (((SuspendContinuation4) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation4) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation4(this, continuation);
        }
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(frame.result);
                frame.dispatcher = KoinJavaComponent.get(PurchaseRouter.class);
                List<Purchase> purchases = ((BillingClientHolder) frame.dispatcher).purchases.getValue();
                if (purchases == null || purchases.isEmpty()) {
                    return Boolean.FALSE;
                }
                frame.key = purchases.get(0).getOrderId();
                frame.label = 1;
                String orderId = frame.key;
                Object sent = BuildersKt.withContext(Dispatchers.getIO(),
                        (scope, inner) -> LinkBackend.sendPurchaseRestoreEmail(orderId), frame);
                if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return sent;
                }
                frame.value = (Boolean) sent;
                return sent;
            }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                frame.value = (Boolean) frame.result;
                return frame.value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
