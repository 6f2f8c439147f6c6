package app.core;

/** The source of resets the module's reset handler is built after. */
public interface ResetSource {
}
