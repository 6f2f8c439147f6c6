package app.core;

/**
 * Presents the results of a sheet, page or dialog; nodes and dialogs only hold it and pass it on.
 * The item sheet holds it as its error logger (the module binds it in that place).
 */
public interface Presenter extends ErrorLogger {
}
