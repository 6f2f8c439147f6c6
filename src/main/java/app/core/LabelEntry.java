package app.core;

/**
 * An icon picked from a pack for an app: the drawable called drawable of the pack app pack (an
 * empty name: the pack's own icon for the app), for the activity className of packageName (null:
 * the item's own component). kind 0 is a pack's icon.
 */
public final class LabelEntry {
    public final int kind;
    public final String pack;
    public final String drawable;
    public final String packageName;
    public final String className;

    public LabelEntry(int kind, String pack, String drawable, String packageName, String className) {
        this.kind = kind;
        this.pack = pack;
        this.drawable = drawable;
        this.packageName = packageName;
        this.className = className;
    }
}
