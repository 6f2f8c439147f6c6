package app.core;

/** A message pushed to the app, as received; its payload is the extras it carries. */
public interface MessageEnvelope {

    Object payload();
}
