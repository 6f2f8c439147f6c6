package app.core;

/**
 * Single-method callback; extending Marker lets it be passed wherever a Marker is accepted.
 */
public interface Callback2 extends Marker {
    Object invoke(Object value);

    /** The navigator's name for invoke. */
    default Object map(Object value) {
        return invoke(value);
    }

    /** The icon drawing's name for invoke (see {@link IconMutex#createDrawable}). */
    default Object transform(Object value) {
        return invoke(value);
    }
}
