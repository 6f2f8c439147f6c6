package app.core;

/** The vote value read at one moment. */
public final class VoteSnapshot {
    public final int value;

    public VoteSnapshot(int value) {
        this.value = value;
    }
}
