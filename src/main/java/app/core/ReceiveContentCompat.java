/*
 * Adapts the View content-receive platform calls to the app's ContentPayload wrapper.
 */
package app.core;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat {
    // Returns the part the view did not consume, or null if it consumed everything.
    public static ContentPayload onReceiveContent(View view, ContentPayload payload) {
        ContentInfo info = payload.impl.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo result = view.performReceiveContent(info);
        if (result == null) {
            return null;
        }
        // Getting the identical object back means the view consumed nothing, so the original
        // wrapper is returned rather than a new one.
        if (result == info) {
            return payload;
        }
        // A partly consumed result is wrapped afresh so the caller gets only the remaining
        // content.
        return new ContentPayload(new PlatformContentPayload(result));
    }

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
