package app.core;

/** The holder of an item's screen that has the icons picked for its items applied. */
public interface Owner {

    /** Applies an icon picked for an item. */
    IconPickApplier getHelpLinks();
}
