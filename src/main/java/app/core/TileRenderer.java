package app.core;

/** The formatter of a tile sheet's rows; the rows take their messages from it. */
public interface TileRenderer extends MessageSource {
}
