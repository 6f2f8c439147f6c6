package app.core;

/** The part of the launcher a tip belongs to; tips of a category are shown together. */
public enum TipCategory {
    SEARCH
}
