package app.core;

/** What a tile sheet's horizontal tile row is built with: the size of one tile, in pixels. */
public final class TileParams {
    public final int adapterConfig;

    public TileParams(int adapterConfig) {
        this.adapterConfig = adapterConfig;
    }
}
