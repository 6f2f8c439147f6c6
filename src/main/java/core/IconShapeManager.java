package core;

/** The app icon shape; the DI module provides IconShapeManagerImpl. */
public interface IconShapeManager {
}
