package app.core;

/** A link to open; url may be null when the link has none. */
public final class LinkTarget {
    public final String url;

    public LinkTarget(String url) {
        this.url = url;
    }
}
