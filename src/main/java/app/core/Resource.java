package app.core;

/**
 * A loaded resource as handed to a ResultCallback2.
 */
public interface Resource {
}
