package app.core;

/**
 * The object behind Marker5: the dependency module registers it and binds it to that type.
 */
public final class Marker5Impl implements Marker5 {
}
