package app.core;

/** Where AppEdgeHost gets app icons from; AppEdgeHost only holds it. */
public interface IconSourceProvider {
}
