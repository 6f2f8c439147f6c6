package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Passes reads through to the source and keeps the last exception a read threw. BitmapFactory
 * swallows read errors and answers null, so the decoder looks at exception after each pass.
 */
public final class ErrorTrackingSource extends ForwardingSource {
    public Exception exception;

    public ErrorTrackingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.exception = e;
            throw e;
        }
    }
}
