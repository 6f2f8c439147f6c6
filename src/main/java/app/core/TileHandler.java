package app.core;

/** Takes the tile picked in a tile sheet (a tap on a tile of its row). */
public interface TileHandler {

    void onResult(ResultPair result);
}
