package app.core;

/** Which set of items a launcher view shows: a screen (search, yearly usage) or an item list. */
public enum ViewFilter {
    ALL,
    SHORTCUTS,
    PINNED_SHORTCUTS,
    SEARCH,
    YEARLY_USAGE_STATS,
    /** The icon voting screen (VotingPresenter). */
    ANYCON_VOTING,
    /** The first start's set-as-default step (DisplayManager). */
    SET_AS_DEFAULT,
    /** A page that edits a feed's items, chosen from the apps (AppListFragment). */
    EDIT_FEED,
    /** The custom icon page, which picks an app's icon from the icon pack (CustomIconSearchPage). */
    CUSTOM_ICON
}
