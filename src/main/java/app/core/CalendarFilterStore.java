package app.core;

/**
 * Shared state of one calendar filter sheet: whether its filter may be edited and saved, and
 * whether a change was written.
 */
public final class CalendarFilterStore {
    public boolean enabled;
    public boolean changed;
    /** Set by an image decode (ImageHeaderListener): whether the image is decoded smaller than it is. */
    public boolean downscaled;
}
