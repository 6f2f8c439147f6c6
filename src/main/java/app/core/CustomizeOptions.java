package app.core;

/**
 * Options of the Anycons customize pages: with {@code enabled} (the default) a page waits for its
 * Continue button; without, it closes by itself after the customizer's timeout.
 */
public final class CustomizeOptions {
    public boolean enabled = true;
}
