package app.core;

/** The locale as the module resolves it; binders hold it and hand it on. */
public interface LocaleProvider {
}
