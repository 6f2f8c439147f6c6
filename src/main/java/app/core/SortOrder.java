package app.core;

/** The sort order of the menus' items as the module resolves it. */
public interface SortOrder {
}
