package app.core;

/**
 * A duration scale listener as registered; being a {@link DurationScaleCallback}, the same object
 * can be unregistered.
 */
public interface DurationScaleListener extends DurationScaleCallback {
}
