package app.core;

/** Something shown inside an activity that starts other screens through that activity. */
public class ActivityHolder {
    public final ActivityContext context;

    public ActivityHolder(ActivityContext context) {
        this.context = context;
    }
}
