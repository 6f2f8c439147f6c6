package core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.AppEntry;

/**
 * The apps the home grid shows as tiles, in their order. Tiles the user moved keep their order:
 * it is saved under {@link #KEY_TILE_ORDER} (the components, one a line) and applied to each new
 * app list; apps not in the saved order follow in the list's own order. Each home grid listens
 * here while its activity lives and hears every new list.
 */
public final class TileRepositoryImpl {

    public static final String KEY_TILE_ORDER = "dralalio.launcher.key.TILE_ORDER";

    /** Told the new tiles each time they are set. */
    public interface Listener {
        void onTilesChanged(List<AppEntry> tiles);
    }

    public final SharedPreferences preferences;
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public List<AppEntry> tiles = Collections.emptyList();

    public TileRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Stores the apps in the saved tile order and tells the listeners, last added first. */
    public void setTiles(List<AppEntry> apps) {
        String[] saved = preferences.getString(KEY_TILE_ORDER, "").split("\n");
        HashMap<String, Integer> rank = new HashMap<>();
        for (int index = 0; index < saved.length; index++) {
            rank.put(saved[index], index);
        }
        ArrayList<AppEntry> ordered = new ArrayList<>(apps);
        // A stable sort: apps of equal rank (all the unsaved ones) keep the list's order.
        Collections.sort(ordered, (first, second) -> Integer.compare(rankOf(rank, first), rankOf(rank, second)));
        publish(ordered);
    }

    /** Moves the tile at from to position to, saves the new order and tells the listeners. */
    public void moveTile(int from, int to) {
        ArrayList<AppEntry> moved = new ArrayList<>(tiles);
        moved.add(to, moved.remove(from));
        StringBuilder order = new StringBuilder();
        for (AppEntry tile : moved) {
            if (order.length() > 0) order.append('\n');
            order.append(tile.component.flattenToString());
        }
        preferences.edit().putString(KEY_TILE_ORDER, order.toString()).apply();
        publish(moved);
    }

    private static int rankOf(HashMap<String, Integer> rank, AppEntry app) {
        Integer value = rank.get(app.component.flattenToString());
        return value != null ? value : Integer.MAX_VALUE;
    }

    private void publish(List<AppEntry> tiles) {
        this.tiles = tiles;
        for (int index = listeners.size() - 1; index >= 0; index--) {
            listeners.get(index).onTilesChanged(tiles);
        }
    }
}
