package app.core;

/** Something that a switch turns on or off. */
public interface ToggleTarget {
    void setEnabled(boolean enabled);
}
