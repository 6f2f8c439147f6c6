package app.core;

/** Loads GateFlags: its supplier registers the group's settings before one is read. */
public final class GateFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(GateFlags.class);

    private GateFlagsHolder() {
    }
}
