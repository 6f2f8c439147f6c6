package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Tells whether a launcher item has the given id; the item model removes the items it matches
 * from its shortcut list (kind 10) or its widget list (kind 11).
 */
public final class IndexPredicate implements Function1<Object, Boolean> {
    public final int id;
    public final int kind;

    public IndexPredicate(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return ((BaseIconLoader) item).itemKey.id == id;
    }
}
