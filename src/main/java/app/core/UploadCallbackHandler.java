package app.core;

import java.io.IOException;
import java.util.Map;

/** Receives the outcome of an upload: its status code, error (null on success), body and headers. */
public interface UploadCallbackHandler {
    void onResult(String url, int status, IOException error, byte[] body, Map headers);
}
