package app.core;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A popup that shows a menu and, beside it, the submenus opened from it, in the order shown.
 * Hover actions are posted on handler with their menu as token.
 */
public final class CascadingMenuPopup {
    public final Handler handler;
    public final ArrayList<ShownMenu> showingMenus = new ArrayList<>();

    public CascadingMenuPopup(Handler handler) {
        this.handler = handler;
    }
}
