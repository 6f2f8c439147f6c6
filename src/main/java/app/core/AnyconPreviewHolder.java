package app.core;

/** Holds the Anycons preview that a page shows. */
public final class AnyconPreviewHolder {
    public final AnyconPreview preview;

    public AnyconPreviewHolder(AnyconPreview preview) {
        this.preview = preview;
    }
}
