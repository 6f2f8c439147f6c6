package app.core;

/** Builds the pop-up menus of the item options sheet's rows; HomeController holds it. */
public interface MenuBuilder {
}
