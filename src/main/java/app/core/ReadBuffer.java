package app.core;

/** The bytes an UpstreamSource reads into. */
public final class ReadBuffer {
}
