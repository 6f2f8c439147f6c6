/*
 * Resumes CalendarFlowOwner.enqueueTransition as a coroutine continuation. invokeSuspend stores
 * the resumed result, marks stateBits, and re-enters enqueueTransition with null and false
 * placeholders, passing itself so that the call can pick up its saved fields.
 */
package app.core;

public final class SelectionState extends ContinuationBase {
    public boolean hasResult;
    public int label;
    public Object result;
    public boolean started;
    public int stateBits;
    public TransitionValue pendingValue;
    public TransitionTarget collector;
    public TransitionState state;
    public TransitionScope scope;
    public boolean pendingFlag;
    public final CalendarFlowOwner owner;

    public SelectionState(CalendarFlowOwner calendarFlowOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = calendarFlowOwner;
    }

    // Stores the result and re-enters enqueueTransition with the resume marker bit set.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the sign bit set, so OR-ing it keeps the lower bits of
        // stateBits intact.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.enqueueTransition(null, null, null, null, false, false, false, this);
    }
}
