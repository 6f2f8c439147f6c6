package app.core;

/** How the load of an item's icon pack listing ended ({@link LoadSuccess}: it was read). */
public interface LoadResult {
}
