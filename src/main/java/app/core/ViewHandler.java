package app.core;

import android.view.View;

/** Handles a click on a view; what it returns goes back to the caller unchanged. */
public interface ViewHandler {
    Object handle(View view);
}
