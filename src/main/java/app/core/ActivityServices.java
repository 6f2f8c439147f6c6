package app.core;

/**
 * What an activity host keeps for the app's refreshers (a {@link HighUsageRefresher} is one): the
 * registry of those told when their refresh may be due.
 */
public final class ActivityServices {
    public final ListenerRegistry<RingtoneStore> registry = new ListenerRegistry<>();
}
