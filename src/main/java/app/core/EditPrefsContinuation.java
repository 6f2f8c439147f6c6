/*
 * Wraps a Producer as a two-argument suspend block. invoke takes a scope and a completion frame,
 * creates a fresh instance bound to that frame and resumes it with the unit value, returning what
 * source.call() yields.
 */
package app.core;

public final class EditPrefsContinuation extends SuspendBlock implements BinaryFunction {
    public final Producer source;

    public EditPrefsContinuation(Producer source, ContinuationFrame completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before source runs.
        ResultChecks.throwOnFailure(obj);
        return source.call();
    }

    @Override
    public final ContinuationFrame create(ContinuationFrame completion, Object value) {
        ContinuationFrame continuation = new EditPrefsContinuation(source, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        return ((EditPrefsContinuation) create((ContinuationFrame) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
    }
}
