package app.core;

import android.view.ContentInfo;

/** Holds a platform ContentInfo for a ContentPayload. */
public final class PlatformContentPayload {
    public final ContentInfo info;

    public PlatformContentPayload(ContentInfo info) {
        this.info = info;
    }

    public ContentInfo toContentInfo() {
        return this.info;
    }
}
