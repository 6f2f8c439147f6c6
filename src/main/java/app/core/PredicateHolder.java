package app.core;

import android.content.Context;
import android.view.View;

/** Holds the predicate a view is tested with; without one (null) nothing is handled. */
public final class PredicateHolder implements PredicateItem {
    public UnaryFunction predicate;

    public PredicateHolder(UnaryFunction predicate) {
        this.predicate = predicate;
    }

    /** The spec it was made from; the holders of equal specs are chosen together. */
    public PredicateSpec spec;
    /** Whether it is made again from its spec (see resolve) each time the spec is chosen. */
    public boolean lazy;

    public PredicateHolder(PredicateSpec spec, boolean lazy, UnaryFunction predicate) {
        this(predicate);
        this.spec = spec;
        this.lazy = lazy;
    }

    /** The holder as it is once chosen: made again from its spec and predicate, no longer lazy. */
    public PredicateHolder resolve() {
        return new PredicateHolder(spec, false, predicate);
    }

    /** Tests the view it was chosen on with its predicate, if it has one. */
    public void apply(Context context, View view) {
        if (predicate != null) {
            predicate.invoke(view);
        }
    }
}
