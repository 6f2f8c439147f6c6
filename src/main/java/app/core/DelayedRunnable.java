/*
 * Adapts a Runnable into a ScheduledTask2, passing the long to the superclass; toString appends
 * the wrapped runnable.
 */
package app.core;

public final class DelayedRunnable extends ScheduledTask2 {

    public final Runnable delay;

    public DelayedRunnable(Runnable delay, long doc) {
        super(doc);
        this.delay = delay;
    }

    @Override public final void run() {
        this.delay.run();
    }

    @Override public final String toString() {
        return super.toString() + this.delay;
    }
}
