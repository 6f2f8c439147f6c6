package app.core;

/** An element handed to a Consumer by PlatformCompat.acceptItem. */
public interface ConsumerItem {
}
