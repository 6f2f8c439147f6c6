/*
 * Wraps a deferred action with a flag fixed at construction; invoke runs the action only when the
 * flag is true and returns the unit value either way.
 */
package app.core;

public final class ConditionalAction implements PendingValue3 {
    public final boolean shouldRun;
    public final DeferredAction action;

    public ConditionalAction(boolean shouldRun, DeferredAction action) {
        this.shouldRun = shouldRun;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if(shouldRun) {
            action.perform();
        }

        return UnitValue.INSTANCE;
    }
}
