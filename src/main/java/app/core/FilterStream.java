package app.core;

import okio.ForwardingSink;
import okio.Sink;

/** A sink that forwards to another: okio's {@link ForwardingSink}. */
public abstract class FilterStream extends ForwardingSink {

    public FilterStream(Sink delegate) {
        super(delegate);
    }
}
