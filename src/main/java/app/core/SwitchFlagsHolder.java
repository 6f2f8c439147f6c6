package app.core;

/** Loads SwitchFlags: its supplier registers the group's settings before one is read. */
public final class SwitchFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(SwitchFlags.class);

    private SwitchFlagsHolder() {
    }
}
