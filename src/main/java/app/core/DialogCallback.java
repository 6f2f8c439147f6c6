package app.core;

/** A dialog's callback: run when it closes or once its content view is set up. */
public interface DialogCallback {
}
