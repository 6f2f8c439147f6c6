package app.core;

/** A service that holds a value once it is known: for the account service, the signed-in user. */
public interface Resolved {
    /** The value; null while there is none. */
    Object getValue();
}
