package app.core;

import java.util.ArrayList;

/**
 * The app state as the item options sheet reads it: the items the home page shows as favourites
 * (a widget among them is offered the edit-favourites row).
 */
public abstract class FavoritesModel extends ObservableRegistry {
    public final ArrayList favorites = new ArrayList();
}
