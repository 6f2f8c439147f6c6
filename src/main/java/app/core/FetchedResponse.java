package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * A network response: status code, the times the request was sent and the response received,
 * the headers, the body if any, and the response it was made from.
 */
public final class FetchedResponse implements Closeable {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final HeaderMap headers;
    public final SourceResponseBody body;
    public final Object delegate;

    public FetchedResponse(int code, long requestMillis, long responseMillis, HeaderMap headers, SourceResponseBody body, Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }
}
