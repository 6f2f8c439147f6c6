package app.core;

/** Holds the predicate a view is tested with; without one (null) nothing is handled. */
public final class PredicateHolder {
    public UnaryFunction predicate;

    public PredicateHolder(UnaryFunction predicate) {
        this.predicate = predicate;
    }
}
