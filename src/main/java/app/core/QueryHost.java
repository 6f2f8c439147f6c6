package app.core;

/**
 * What the custom icon query ({@link CustomIconQuery}) runs with: the opened database
 * ({@link DatabaseHolder}) and the item model ({@link LauncherModel2}) that resolves the rows.
 */
public final class QueryHost {
    public final Object databaseHolder;
    public final Object model;

    public QueryHost(DatabaseHolder databaseHolder, LauncherModel2 model) {
        this.databaseHolder = databaseHolder;
        this.model = model;
    }
}
