package app.core;

/** Follows the finger on the home scrollbar (registered in ScrollbarController.textWidthCache). */
public interface ScrollbarDragListener {

    /** The finger moved by dy pixels along the scrollbar (0 for the touch that starts a drag). */
    void onScrollbarDrag(float dy);
}
