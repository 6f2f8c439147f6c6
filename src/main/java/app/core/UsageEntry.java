package app.core;

/** One launch of an item read from the Oc table: when it was launched and which item it was. */
public final class UsageEntry {
    public final long timestamp;
    public final IconSize component;

    public UsageEntry(long timestamp, IconSize component) {
        this.timestamp = timestamp;
        this.component = component;
    }
}
