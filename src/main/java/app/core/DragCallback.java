package app.core;

/**
 * What the scrollbar hears about the list it scrolls: the window state it lays out against
 * changed (the insets state comes along), the list's content changed, and the list's flings and
 * drags started or ended.
 */
public interface DragCallback {

    void onScrollChanged(DataStore state);

    void onContentChanged();

    void onFlingStart();

    void onFlingStopped();

    void onDragEnd();
}
