package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs when the pointer has rested on a menu item (owner posted it): the menu shown after the
 * item's menu closes, and the item's submenu opens when it has one. kind is the action's index
 * among the popup's hover actions (0 is this one).
 */
public final class SubmenuHoverRunnable implements Runnable {
    /** Keeps the hovered menu open while the submenu opens. */
    private static final int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;

    public final Object owner;
    public final ShownMenu next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public SubmenuHoverRunnable(Object owner, ShownMenu next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
