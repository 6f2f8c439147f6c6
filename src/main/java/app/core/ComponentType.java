package app.core;

/** The changeable info of an app entry: its flags (bit 0x1000: disabled) and its vote value. */
public final class ComponentType {
    public int flags;
    public int voteValue;

    public ComponentType(int flags, int voteValue) {
        this.flags = flags;
        this.voteValue = voteValue;
    }
}
