package app.core;

/** Loads SettingFlags: its supplier registers the group's settings before one is read. */
public final class SettingFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(SettingFlags.class);

    private SettingFlagsHolder() {
    }
}
