package app.core;

/** What an image source tells about its origin (the asset, resource or URI it was read from). */
public interface HolderOwner {
}
