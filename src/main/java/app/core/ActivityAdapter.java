package app.core;

/**
 * The activity adapter the dependency module builds (ServiceFactory(10)) from the services it works
 * with.
 */
public final class ActivityAdapter {
    public final ActivityResolver activityResolver;

    public ActivityAdapter(ActivityResolver activityResolver) {
        this.activityResolver = activityResolver;
    }
}
