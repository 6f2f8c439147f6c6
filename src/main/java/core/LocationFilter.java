package core;

/** The screen of the launcher a page, a gesture or a list belongs to. */
public enum LocationFilter {
    HOME,
    ALL,
    SEARCH,
    CUSTOM_ICON,
    ANYCON_VOTING
}
