/*
 * Contract for reading chunks into a sink, seeking by position, setting a listener, and closing.
 */
package app.core;

import java.io.IOException;

public interface ChunkReader {
    int read(ChunkSink sink) throws IOException;

    void request(long pos);

    void setListener(ChunkListener listener);

    void close();
}
