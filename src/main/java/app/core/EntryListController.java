package app.core;

import android.content.Context;

/** A list of expandable entries (case 9 of {@link ViewActionHandler}): its entries and how it animates them. */
public final class EntryListController {
    public final Context context;
    /** Begins the layout transition of an entry that unfolds or folds (a GradientSink). */
    public final NetworkClient transitions;
    public final EntryList entries = new EntryList();

    public EntryListController(Context context, NetworkClient transitions) {
        this.context = context;
        this.transitions = transitions;
    }
}
