package app.core;

/**
 * A holder of its owner under a kind; kind 9 is the theme manager's hold on itself, through which
 * its readers reach the manager's current settings.
 */
public final class IconCache {
    public final int kind;
    public final Object owner;

    public IconCache(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
