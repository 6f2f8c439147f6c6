package shared;

/**
 * The state of the full-screen wallpaper preview; the collection screen only holds it.
 */
public final class PreviewState {
}
