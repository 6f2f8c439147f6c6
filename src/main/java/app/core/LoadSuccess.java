package app.core;

/** A load that was read: info is the icon pack picked for the item, null for the item's own icon. */
public final class LoadSuccess implements LoadResult {
    public final AppInfo info;

    public LoadSuccess(AppInfo info) {
        this.info = info;
    }
}
