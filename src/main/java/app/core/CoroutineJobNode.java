/*
 * A coroutine that is also its own job and continuation. The constructor links it under the parent
 * context's job and attaches it to that context; startCoroutine runs a suspend block in one of
 * four start modes; resumeWith turns the block's final result into a completion state.
 * onCompletion then dispatches to onCancelled or onSuccess, which subclasses override, and
 * exceptions from completion handlers go to the context's handler.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

public abstract class CoroutineJobNode extends AbstractJob implements Resumable, CoroutineScope2 {
    public final ImageLoader context;

    public CoroutineJobNode(ImageLoader parentContext, boolean active) {
        super(active);
        // Links to the job stored under JobKey in the parent context, then builds this node's own
        // context from the parent with this node attached.
        initParentJob((JobElement) parentContext.get(JobKey.KEY));
        this.context = parentContext.attach(this);
    }

    @Override
    public final ImageLoader getContext() {
        return context;
    }

    /**
     * Called when the coroutine completes exceptionally.
     */
    public void onCancelled(Throwable cause, boolean handled) {
    }

    @Override
    public final String getCancellationMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final ImageLoader getScopeContext() {
        return context;
    }

    @Override
    public final void reportException(CompletionHandlerException exception) {
        ColorUtilsKt.handleException(context, exception);
    }

    @Override
    public final void resumeWith(Object result) {
        // A failure result becomes an ExceptionalCompletion with handled false; any other value is
        // passed on as the completion state itself.
        Throwable th = ResultUtils.exceptionOrNull(result);
        Object state = tryMakeCompleting(th != null
                ? new ExceptionalCompletion(th, false) : result);
        // When tryMakeCompleting returns COMPLETING_RETRY nothing more is done here; any other
        // state is handed to afterResume.
        if (state == CompletionTokens.COMPLETING_RETRY) {
            return;
        }
        afterResume(state);
    }

    @Override
    public final void onCompletion(Object state) {
        if (state instanceof ExceptionalCompletion) {
            ExceptionalCompletion failure = (ExceptionalCompletion) state;
            // The handled flag is read through the atomic updater and is true only when it holds
            // 1.
            onCancelled(failure.cause, ExceptionalCompletion.handledUpdater.get(failure) == 1);
        } else {
            onSuccess(state);
        }
    }

    /**
     * Called when the coroutine completes with a result.
     */
    public void onSuccess(Object result) {
    }

    public final void startCoroutine(int start, CoroutineJobNode receiver,
                                           final SuspendBlock block) {
        Resumable c;
        // After mapping start to an ordinal, 1 does nothing, 2 creates the block and resumes it
        // directly, 3 runs it in place on this thread, and 0 resumes it through a cancellable
        // dispatch.
        switch (ArrayFactory.toOrdinal(start)) {
            case 1:
                return;
            case 2:
                c = IntrinsicsHelper.intercepted(((CreatableSuspendFunction) block).create(this, receiver));
                UnitValue unit = UnitValue.INSTANCE;
                c.resumeWith(unit);
                return;
            case 3:
                Object undispatchedCompletedResult;
                try {
                    ImageLoader context = this.context;
                    // The thread context is swapped in only for the block call and restored in
                    // finally, even when the block throws.
                    Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
                    try {
                        CoroutineUtils.setCoroutineState(2, block);
                        undispatchedCompletedResult = block.invoke(receiver, this);
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
                    }
                } catch (Throwable th) {
                    // A DispatchException is unwrapped so the block's own cause completes the
                    // coroutine.
                    Throwable exception = th instanceof DispatchException ? ((DispatchException) th).cause : th;
                    resumeWith(new FailureResult(exception));
                    return;
                }
                // The block was given this node as its continuation, so a suspended block is left
                // to resume it; only an immediate result completes it here.
                if (undispatchedCompletedResult == SuspensionState.COROUTINE_SUSPENDED) {
                    return;
                }
                resumeWith(undispatchedCompletedResult);
                return;
            case 0:
                try {
                    ContinuationUtils.resumeCancellable(IntrinsicsHelper.intercepted( ((CreatableSuspendFunction) block).create(this, receiver)), UnitValue.INSTANCE);
                    return;
                } catch (Throwable th) {
                    Throwable exception = th;
                    if (exception instanceof DispatchException) {
                        exception = ((DispatchException) exception).cause;
                    }
                    // Unlike mode 3, the failure both completes the coroutine and is rethrown to
                    // the caller without being declared.
                    resumeWith(new FailureResult(exception));
                    throw sneakyThrow(exception);
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
