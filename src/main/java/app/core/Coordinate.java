package app.core;

/**
 * A mutable holder for one float that a listener writes and reads back between events (the role
 * of Kotlin's Ref.FloatRef).
 */
public final class Coordinate {
    public float value;
}
