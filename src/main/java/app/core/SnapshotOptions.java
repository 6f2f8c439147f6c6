package app.core;

/** How a {@link PagedSource} snapshot is taken; the sources that have one option ignore it. */
public interface SnapshotOptions {
}
