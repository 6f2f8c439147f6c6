package app.core;

/** Hands out the {@link IconFactory} that shortcuts' icons are made with. */
public interface IconFactoryProvider {
    IconFactory getFactory();
}
