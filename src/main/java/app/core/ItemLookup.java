package app.core;

/** Finds a launcher item of the kind it serves by its id (the item model's kind 6). */
public interface ItemLookup {

    /** The item with this id, or null when there is none. */
    BaseIconLoader lookup(int id);
}
