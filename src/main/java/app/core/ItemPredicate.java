package app.core;

/** A test on one item. */
public interface ItemPredicate {
    boolean test(Object item);
}
