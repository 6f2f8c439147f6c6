package app.core;

/**
 * The ringtone store as bound in the dependency module (HighUsageRefresher is one); users resolve
 * it by this type.
 */
public interface RingtoneStore {
    /** Refreshes what it keeps if its refresh is due. */
    void refreshIfDue();

    /** The app has gone idle. */
    void onIdle();
}
