package app.core;

/** Handles the events of an item's dialog (long presses, details); bound once in the dependency module. */
public interface DialogListener {
    /** A long press or details request on an item: opens its details. */
    void onEvent(ClickEvent event);
}
