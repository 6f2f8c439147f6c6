package core;

/**
 * Told by the insets controller when the window height or insets, the keyboard height or the top
 * padding change.
 */
public interface InsetsListener {

    void onHeightOrInsetsChanged(InsetsController insets);

    void onImeHeightChanged();

    void onTopPaddingChanged();

    void requestRelayout();
}
