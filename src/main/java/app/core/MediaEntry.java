package app.core;

/**
 * One media item (a file, track or app row read from the database) as the media lists read it:
 * its ids, texts, cover and the sizes and times it is sorted by.
 */
public interface MediaEntry {
    int getId();

    String getTitle();

    String getLabel();

    String getDescription();

    String getPath();

    CategoryType getCover();

    int getCount();

    int getPosition();

    int getPriority();

    long getDuration();

    /** The duration, or null when the item has none. */
    Long getDurationOrNull();

    long getOffset();

    long getRotation();

    long getAddedAt();

    long getModifiedAt();

    long getSizeBytes();

    void setTitle(String value);

    void setTag(String value);

    void setCover(CategoryType value);
}
