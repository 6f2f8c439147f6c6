package app.core;

import android.content.Context;

import androidx.lifecycle.Observer;

/** The predicates chosen on a screen: their holders, the context they apply in and who hears of changes. */
public final class PredicateState {
    public final Context context;
    public final PredicateList items = new PredicateList();
    public final Observer<PredicateList> listener;

    public PredicateState(Context context, Observer<PredicateList> listener) {
        this.context = context;
        this.listener = listener;
    }
}
