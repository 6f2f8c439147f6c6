package app.core;

/**
 * What the calendar settings hand their tasks (LauncherActionLambda case 6, CalendarFilterAction):
 * the entry the settings show, the entry a picked option waits on, and the host the tasks run on.
 */
public class CalendarScreenHolder {
    public Object entry;
    public Object pendingEntry;
    public Object host;
}
