package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppEntry;

/**
 * The apps the home grid shows as tiles, in their order. Each home grid listens here while its
 * activity lives and hears every new list.
 */
public final class TileRepositoryImpl {

    /** Told the new tiles each time they are set. */
    public interface Listener {
        void onTilesChanged(List<AppEntry> tiles);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public List<AppEntry> tiles = Collections.emptyList();

    /** Stores the tiles and tells the listeners, last added first. */
    public void setTiles(List<AppEntry> tiles) {
        this.tiles = tiles;
        for (int index = listeners.size() - 1; index >= 0; index--) {
            listeners.get(index).onTilesChanged(tiles);
        }
    }
}
