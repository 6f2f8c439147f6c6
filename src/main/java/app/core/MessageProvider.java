package app.core;

/** Supplies the message a transition or toast shows. */
public interface MessageProvider {

    /** The message for the id, null when there is none. */
    CharSequence provide(int id);
}
