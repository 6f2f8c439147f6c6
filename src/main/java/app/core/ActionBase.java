package app.core;

/**
 * A builder of one lite message type (protobuf's GeneratedMessageLite.Builder) for builders that
 * write their instance in place: {@code target} starts as the type's shared default instance, and
 * {@link #checkState} gives the builder its own empty instance before the first write.
 */
public abstract class ActionBase {
    public final Message2 defaultInstance;
    public Message2 target;

    protected ActionBase(Message2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.target = defaultInstance;
    }

    /** Called before each write, so that no write reaches the shared default instance. */
    protected final void checkState() {
        if (target == defaultInstance) {
            target = (Message2) defaultInstance.dynamicMethod(4);
        }
    }
}
