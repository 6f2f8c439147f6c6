package app.core;

/** Loads LimitFlags: its supplier registers the group's settings before one is read. */
public final class LimitFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(LimitFlags.class);

    private LimitFlagsHolder() {
    }
}
