package app.core;

/**
 * The two holders of an item change: the holder that goes (oldHolder) and the one that comes
 * (newHolder).
 */
public final class ChangeInfo {
    public final ViewHolderItem oldHolder;
    public final ViewHolderItem newHolder;

    public ChangeInfo(ViewHolderItem oldHolder, ViewHolderItem newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }
}
