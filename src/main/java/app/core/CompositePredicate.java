package app.core;

import java.util.ArrayList;

/**
 * A predicate that is true only if every predicate in the list is true. Evaluation stops at the first
 * predicate that is false; an empty list matches everything.
 */
public final class CompositePredicate implements ItemPredicate {
    public final ArrayList predicates;

    public CompositePredicate(ArrayList predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean test(Object t) {
        for (Object predicate : predicates) {
            if (!((ItemPredicate) predicate).test(t)) {
                return false;
            }
        }
        return true;
    }
}
