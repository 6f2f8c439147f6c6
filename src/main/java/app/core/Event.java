package app.core;

/**
 * Something that happened, handed to the lists and dispatchers that follow it; subclasses carry
 * what they need. {@link #DEFAULT} is the plain "something changed" event.
 */
public class Event {
    public static final Event DEFAULT = new Event();
}
