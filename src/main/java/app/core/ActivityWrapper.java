package app.core;

/**
 * The activity wrapper the dependency module builds (ServiceFactory(19)) from the services it works
 * with.
 */
public final class ActivityWrapper {
    public final ActivityResolver activityResolver;

    public ActivityWrapper(ActivityResolver activityResolver) {
        this.activityResolver = activityResolver;
    }
}
