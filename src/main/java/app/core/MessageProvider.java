package app.core;

/** Supplies the message a transition or toast shows. */
public interface MessageProvider {
}
