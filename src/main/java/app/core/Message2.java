package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite message classes. Each subclass registers its default instance from
 * its static initializer and answers the numbered per-type operations through
 * {@link #dynamicMethod}: 1 the memoized initialized state, 3 the message info, 4 a new empty
 * instance, 5 a builder over the default instance, 6 the default instance, 7 the parser.
 */
public abstract class Message2 {
    /** The default instance of each message class, by class. */
    public static final ConcurrentHashMap<Class<?>, Message2> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, Message2 defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    /** A new builder for this message type (operation 5); callers cast it to the type's builder. */
    public final Object newMutableInstance() {
        return dynamicMethod(5);
    }
}
