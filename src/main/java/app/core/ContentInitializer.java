package app.core;

/** What a dialog's content view is set up with once it is inflated; the dialog parts only hold it. */
public interface ContentInitializer {
}
