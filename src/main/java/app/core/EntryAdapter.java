package app.core;

/** The home list's adapter as a card updates its own row: whole or in part (with a payload). */
public final class EntryAdapter {
    public final ItemAdapter adapter;
    public final AdapterObservable observable;

    public EntryAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        this.observable = adapter.observable;
    }

    public void notifyItemChanged(int index) {
        observable.notifyRangeChanged(index, 1, null);
    }
}
