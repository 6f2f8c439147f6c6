package app.core;

/** Accepts or rejects a {@link Size}. */
public interface SizeFilter {
    boolean bothExceedThreshold(Size size);
}
