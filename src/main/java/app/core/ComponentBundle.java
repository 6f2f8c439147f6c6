/*
 * Immutable holder that passes a navigator, a data store and a database helper around as one
 * value.
 */
package app.core;

public final class ComponentBundle {

    public final ScreenNavigator first;
    public final DataStore second;
    public final DatabaseHelper third;

    public ComponentBundle(
        ScreenNavigator presenter,
        DataStore settings,
        DatabaseHelper dbHelper)
    {
        first = presenter;
        second = settings;
        third = dbHelper;
    }
}
