package app.core;

/** Controls what a screen displays; refresh shows its current content again. */
public interface DisplayController {
    void refresh();
}
