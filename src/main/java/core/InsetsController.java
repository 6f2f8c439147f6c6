package core;

/** The window insets state the DI module provides; InsetsControllerImpl implements it. */
public interface InsetsController {
}
