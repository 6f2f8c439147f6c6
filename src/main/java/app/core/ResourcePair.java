package app.core;

/**
 * Plain holder pairing a ClockRepository with a ColorSpec.
 */
public final class ResourcePair {
    public final ClockRepository primary;
    public final ColorSpec secondary;

    public ResourcePair(ClockRepository primary, ColorSpec secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
