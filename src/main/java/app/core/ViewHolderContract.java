/*
 * Interface combining HolderBase and HolderExtras that exposes KeyType.PRIMARY as the shared
 * constant defaultKey.
 */
package app.core;

public interface ViewHolderContract extends HolderBase, HolderExtras {
    public static final KeyType defaultKey = KeyType.PRIMARY;
}
