package app.core;

/** Loads DualFlags: its supplier registers the group's settings before one is read. */
public final class DualFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(DualFlags.class);

    private DualFlagsHolder() {
    }
}
