package app.core;

/** A task to run at a given time (in nanoseconds), as an event loop schedules it. */
public abstract class ScheduledTask2 implements Runnable {
    public long nanoTime;

    public ScheduledTask2(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public String toString() {
        return "ScheduledTask[at=" + this.nanoTime + "]";
    }
}
