package app.core;

/** A row of the AppUseId table: the internal id that usage sessions record for a package. */
public final class AppUseIdEntry {
    public final String packageName;
    public final long internalId;

    public AppUseIdEntry(String packageName, long internalId) {
        this.packageName = packageName;
        this.internalId = internalId;
    }

    @Override
    public String toString() {
        return "AppUseIdEntry(packageName=" + packageName + ", internalId=" + internalId + ")";
    }
}
