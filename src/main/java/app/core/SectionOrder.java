package app.core;

/**
 * The order of the sheet tiles of one section of a tile list, for as many tiles as it is made for.
 */
public final class SectionOrder {
    public final int size;

    public SectionOrder(int size) {
        this.size = size;
    }
}
