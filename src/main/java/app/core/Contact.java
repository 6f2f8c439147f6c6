package app.core;

/** A contact of the device's contacts provider: its id, lookup key and display name. */
public final class Contact {
    public final long id;
    public final String lookupKey;
    public final String displayName;

    public Contact(long id, String lookupKey, String displayName) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.displayName = displayName;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
