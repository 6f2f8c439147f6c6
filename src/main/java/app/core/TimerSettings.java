package app.core;

/** How a timer ends: whether the phone vibrates then. */
public final class TimerSettings {
    public final boolean vibrate;

    public TimerSettings(boolean vibrate) {
        this.vibrate = vibrate;
    }
}
