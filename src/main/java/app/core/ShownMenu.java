package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu as a {@link CascadingMenuPopup} shows it.
 */
public final class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
