package app.core;

/** Something that can receive content (ContentSource). */
public interface ContentReceiver {
}
