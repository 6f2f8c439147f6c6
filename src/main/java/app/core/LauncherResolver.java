package app.core;

/**
 * What an {@link IconDrawableSource} resolves its icons against; callers only hold it and hand it
 * on to the source's loads.
 */
public interface LauncherResolver {
}
