package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates a {@link SelectionHost} for one entry: {@link #kind} 0 marks the entry selected, 1
 * clears the selection where it is still this entry's.
 */
public final class SelectionObserver implements Function1<Object, Unit> {
    public final SelectionHost host;
    public final SelectionItem item;
    public final int kind;

    public SelectionObserver(SelectionHost host, SelectionItem item, int kind) {
        this.host = host;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            host.selected = item;
        } else if (host.selected == item) {
            host.selected = null;
        }
        return Unit.INSTANCE;
    }
}
