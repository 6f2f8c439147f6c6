package app.core;

/** Orders a screen's items; part of TransitionParams. */
public interface ItemSorter {
}
