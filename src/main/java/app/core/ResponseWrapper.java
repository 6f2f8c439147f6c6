package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A response whose answer is its callback's: handle runs the callback for the receiver. */
public final class ResponseWrapper implements Response {
    public final ResponseCallback callback;

    public ResponseWrapper(ResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Suspends while the callback answers for receiver, and gives its answer; StateContinuation
     * holds the receiver while the callback runs.
     */
    @Override
    public final Object handle(Object receiver, Continuation continuation) {
        StateContinuation state;
        if (continuation instanceof StateContinuation
                && (((StateContinuation) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            state = (StateContinuation) continuation;
            state.resultFlags -= Integer.MIN_VALUE;
        } else {
            state = new StateContinuation(this, continuation instanceof Resumable ? (Resumable) continuation
                    : new Caller(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.resultFlags) {
            case 0:
                ResultKt.throwOnFailure(state.value);
                state.state = receiver;
                state.resultFlags = 1;
                Object answer = this.callback.invoke(receiver, state);
                return answer == suspended ? suspended : answer;
            case 1:
                ResultKt.throwOnFailure(state.value);
                return state.value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** A caller's continuation that isn't one of this package's, resumed as a Resumable. */
    static final class Caller implements Resumable {
        final Continuation<Object> continuation;

        Caller(Continuation<Object> continuation) {
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
