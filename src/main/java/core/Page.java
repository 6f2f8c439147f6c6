package core;

/** The pages of the home screen: the tile grid, all apps and search. */
public enum Page {
    HOME,
    ALL,
    SEARCH
}
