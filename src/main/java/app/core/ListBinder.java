package app.core;

/**
 * A screen node's list binder (the module's definition): the node's args and the user profiles,
 * item source and filter it binds with.
 */
public final class ListBinder {
    public final CalculatorViewModel args;
    public final UserCompat users;
    public final Analytics analytics;
    public final ItemSource source;
    public final ItemFilter filter;

    public ListBinder(CalculatorViewModel args, UserCompat users, Analytics analytics, ItemSource source,
            ItemFilter filter) {
        this.args = args;
        this.users = users;
        this.analytics = analytics;
        this.source = source;
        this.filter = filter;
    }
}
