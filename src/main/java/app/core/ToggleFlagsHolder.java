package app.core;

/** Loads ToggleFlags: its supplier registers the group's settings before one is read. */
public final class ToggleFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(ToggleFlags.class);

    private ToggleFlagsHolder() {
    }
}
