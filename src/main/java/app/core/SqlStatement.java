package app.core;

/** A statement compiled on an SqlDatabase connection. */
public interface SqlStatement extends QueryCursor {
}
