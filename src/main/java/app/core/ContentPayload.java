package app.core;

/** Content offered to a view for receiving, held through its platform form. */
public final class ContentPayload {
    public final PlatformContentPayload impl;

    public ContentPayload(PlatformContentPayload impl) {
        this.impl = impl;
    }
}
