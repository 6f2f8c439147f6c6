package app.core;

/** A state of the launcher taken at one moment: its value (null for none). */
public final class SnapshotHolder {
    public final Object value;

    public SnapshotHolder(Object value) {
        this.value = value;
    }
}
