package app.core;

/** The callback a {@link ViewItemFactory} hands to the holders it makes. */
public interface ConfigMarker {
}
