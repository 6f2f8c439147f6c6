package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Hears the pointer enter and leave a menu item: callbacks are posted on enter and cancelled on
 * leave.
 */
public interface Cancellable {
    void postCallbacks(MenuBuilder menu, MenuItem item);

    void cancelCallbacks(MenuBuilder menu, MenuItem item);
}
