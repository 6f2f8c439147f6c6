package app.core;

/** Loads OptionFlags: its supplier registers the group's settings before one is read. */
public final class OptionFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(OptionFlags.class);

    private OptionFlagsHolder() {
    }
}
