package app.core;

/**
 * Gives the message info of the protobuf message classes it knows; the factories that serve
 * message info implement it.
 */
public interface InfoFactory {
}
