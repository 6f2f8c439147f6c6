package app.core;

/**
 * Base of messages; holds the flags given at construction.
 */
public abstract class MessageBase {
    public final int flags;

    public MessageBase(int flags) {
        this.flags = flags;
    }
}
