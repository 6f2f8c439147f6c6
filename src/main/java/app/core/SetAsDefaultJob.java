package app.core;

/**
 * Whether this app is the default home screen, and the date it first was (the preference
 * LAST_SET_AS_DEFAULT_DATE, 0 until recorded); {@link DefaultLauncherTrialStore} is one.
 */
public interface SetAsDefaultJob {
    /** A suspend call: Boolean.TRUE while Home intents resolve to this app (refresh asks again). */
    Object checkDefault(boolean refresh, Continuation2 continuation);

    long recordedDate();

    long currentDate();
}
