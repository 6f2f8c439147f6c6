package app.core;

import java.io.IOException;
import java.util.Map;

/** Told the outcome of a network request: its status code, error, body and response headers. */
public interface FailureCallback {
    void onRequestFailed(String url, int status, IOException error, byte[] body, Map headers);
}
