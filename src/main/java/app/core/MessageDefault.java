package app.core;

/**
 * A builder of one message type (protobuf's GeneratedMessageLite.Builder): it keeps the type's
 * default instance and builds into a new empty instance of the type (dynamicMethod(4)).
 */
public class MessageDefault {
    public final Message2 defaultInstance;
    public Message2 instance;

    public MessageDefault(Message2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (Message2) defaultInstance.dynamicMethod(4);
    }
}
