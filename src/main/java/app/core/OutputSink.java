package app.core;

import okio.Sink;

/** A place bytes are written to: okio's {@link Sink}. */
public interface OutputSink extends Sink {
}
