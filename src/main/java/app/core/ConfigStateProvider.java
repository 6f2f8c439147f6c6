package app.core;

/** What holds the icon pack configuration's state ({@link ConfigStateHolder}). */
public interface ConfigStateProvider {
}
