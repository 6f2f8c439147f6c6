package app.core;

/** The gate group's setting: whether the gate is open (default off). */
public final class GateFlags {
    public static final ThreadSafeLazy enabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.gate.enabled", Boolean.FALSE, null));

    private GateFlags() {
    }
}
