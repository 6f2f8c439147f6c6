/*
 * Passes a window and a role holder straight to WindowCallbackBase and adds no behavior of its
 * own.
 */
package app.core;

import android.view.Window;

public final class WindowCallbackWrapper extends WindowCallbackBase {

    public WindowCallbackWrapper(Window window, MultiRoleHolder multiRoleHolder) {
        super(window, multiRoleHolder);
    }
}
