package app.core;

/** Fills the dialog it is given (a sheet's builder); returns what the dialog's callers expect back. */
public interface UnaryCallback {
    Object apply(Object dialog);
}
