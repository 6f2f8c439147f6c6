package app.core;

/** Loads ConfigFlags: its supplier registers the group's settings before one is read. */
public final class ConfigFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(ConfigFlags.class);

    private ConfigFlagsHolder() {
    }
}
