package app.core;

/** TileHolder's companion object (Kotlin's TileHolder.Companion); it holds nothing callers read yet. */
public final class ViewHolderCompanion {
}
