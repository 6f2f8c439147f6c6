package app.core;

import android.view.Window;

/** Base of the window callbacks (WindowCallbackWrapper): the window and the holder it serves. */
public abstract class WindowCallbackBase {
    public final Window window;
    public final MultiRoleHolder holder;

    public WindowCallbackBase(Window window, MultiRoleHolder holder) {
        this.window = window;
        this.holder = holder;
    }
}
