package app.core;

import core.InsetsController;
import core.InsetsListener;

import java.util.List;

/**
 * What the scrollbar hears about the list it scrolls: the window state it lays out against
 * changed (the insets state comes along), the list's content or sections changed, and the list's flings and
 * drags started or ended. It is registered with the insets controller, whose calls it takes as
 * its own: a height or insets change passes the state on, a relayout request is a content change.
 */
public interface DragCallback extends InsetsListener {

    void onScrollChanged(DataStore state);

    void onContentChanged();

    void onFlingStart();

    void onFlingStopped();

    void onDragEnd();

    /** The list's sections changed (the scrollbar's labels), in list order. */
    void onSectionsChanged(List sections);

    @Override
    default void onHeightOrInsetsChanged(InsetsController insets) {
        onScrollChanged((DataStore) insets);
    }

    /** The keyboard does not move the scrollbar: it lays out against the window, not the keyboard. */
    @Override
    default void onImeHeightChanged() {
    }

    /** The top padding is read in {@link #onScrollChanged}, which the same change has just called. */
    @Override
    default void onTopPaddingChanged() {
    }

    @Override
    default void requestRelayout() {
        onContentChanged();
    }
}
