package app.core;

/**
 * The data access of the App table. Its statements are the cases of {@link SwitchFunction}
 * (18 to 21: the highest id, the visible apps, all rows, deleting all rows).
 */
public interface AppDao {
}
