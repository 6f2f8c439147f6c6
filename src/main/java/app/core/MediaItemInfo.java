/*
 * Holds a media item's values in public fields that callers assign directly. Only the getters for
 * modification time, count, label, duration, title, added time and size read them back. The other
 * getters and all three setters throw UnsupportedOperationException. Code that passes this object
 * as a MediaEntry may call only the supported getters; title can be changed only through its
 * field.
 */
package app.core;

/**
 * Media item backed by plain fields; the remaining accessors are unsupported.
 */
public final class MediaItemInfo implements MediaEntry {
    public long addedAt;
    /**
     * Read back through getCount; getPriority does not return it.
     */
    public int priority;
    public long modifiedAt;
    public long sizeBytes;
    public String label;
    /**
     * Returned by getDuration; getDurationOrNull throws instead of boxing it.
     */
    public long duration;
    public String title;

    public MediaItemInfo() {
    }

    @Override
    public final CategoryType getCover() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getModifiedAt() {
        return this.modifiedAt;
    }

    @Override
    public final int getId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getCount() {
        return this.priority;
    }

    @Override
    public final long getRotation() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getPosition() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getDescription() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getPath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Long getDurationOrNull() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int getPriority() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getAddedAt() {
        return this.addedAt;
    }

    @Override
    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    @Override
    public final void setTitle(final String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setTag(final String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setCover(final CategoryType value) {
        throw new UnsupportedOperationException();
    }
}
