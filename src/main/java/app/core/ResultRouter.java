/*
 * Action that, when dispatched, forwards a stored event to a handler: a success event passes its
 * value to onSuccess, and a failure event passes its value to onFailure.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class ResultRouter implements Action {
    public final Event2 event;
    public final OutcomeHandler handler;

    public ResultRouter(OutcomeHandler eventHandler, Event2 event2) {
        this.handler = eventHandler;
        this.event = event2;
    }

    @Override
    public final void dispatch() {
        Event2 event2 = this.event;
        if (event2 instanceof SuccessOutcome) {
            this.handler.onSuccess(((SuccessOutcome) event2).value);
        } else {
            if (!(event2 instanceof FailureEvent)) {
                // Any other Event2 subtype, or a null event, ends dispatch with an exception
                // rather than being ignored.
                throw new NoWhenBranchMatchedException();
            }
            this.handler.onFailure(((FailureEvent) event2).value);
        }
    }
}
