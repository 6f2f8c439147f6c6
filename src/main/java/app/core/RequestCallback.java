/*
 * Callback for a failed request, given its code, exception and raw response body.
 */
package app.core;

import java.io.IOException;

public interface RequestCallback {
    void onFailure(int code, IOException exception, byte[] responseBody);
}
