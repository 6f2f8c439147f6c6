package app.core;

import okio.ForwardingSource;
import okio.Source;

/** A stream of bytes opened from a file by a {@link Factory} (okio's Source). */
public final class SessionSource extends ForwardingSource {
    public SessionSource(Source delegate) {
        super(delegate);
    }
}
