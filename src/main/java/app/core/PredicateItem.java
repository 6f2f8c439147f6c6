package app.core;

/** An entry of a PredicateState's list; the holders of a predicate are among them. */
public interface PredicateItem {
}
