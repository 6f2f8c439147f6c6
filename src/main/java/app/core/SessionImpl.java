package app.core;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/** A {@link Session} that reads a {@link SessionSource} through a buffer. */
public final class SessionImpl implements Session {
    public final BufferedSource buffer;

    public SessionImpl(SessionSource source) {
        this.buffer = Okio.buffer(source);
    }

    @Override
    public void close() throws IOException {
        buffer.close();
    }
}
