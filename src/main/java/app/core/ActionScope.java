package app.core;

/** The receiver of a dialog's suspend actions: the dialog the action was started from. */
public interface ActionScope {
}
