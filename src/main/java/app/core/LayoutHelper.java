package app.core;

/** The home page's layout helper as the module resolves it; the home binder holds it. */
public interface LayoutHelper {
}
