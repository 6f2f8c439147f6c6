package core;

/** The app icon size; the DI module provides IconSizeProviderImpl. */
public interface IconSizeProvider {
}
