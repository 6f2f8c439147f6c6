package app.core;

/**
 * What the model (LauncherModel2) builds its app items with: the loaders' shared services
 * ({@link #columns}) and the profiles that turn a stored user serial into a user ({@link #rows}).
 */
public final class GridSpec {
    public final ButtonCallbacks columns;
    public final ProfileManager rows;

    public GridSpec(ButtonCallbacks columns, ProfileManager rows) {
        this.columns = columns;
        this.rows = rows;
    }
}
