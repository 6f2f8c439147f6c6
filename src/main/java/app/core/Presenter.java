package app.core;

/**
 * Presents the results of a sheet, page or dialog; nodes and dialogs only hold it and pass it on.
 */
public interface Presenter {
}
