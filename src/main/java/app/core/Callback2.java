package app.core;

/**
 * Single-method callback; extending Marker lets it be passed wherever a Marker is accepted.
 */
public interface Callback2 extends Marker {
    Object map(Object value);
}
