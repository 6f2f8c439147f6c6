package app.core;

import android.view.View;

import kotlin.Unit;

import shared.ErrorItem;

/**
 * A tap on a list row that needs nothing but the row's view and item; the kind selects it.
 * Kind 10: a link row (a {@link SheetTileItem}) runs its action with the tapped view.
 * Kind 11: the unreachable-server card (an {@link ErrorItem}) runs its action.
 */
public final class RowClickCallback implements BinaryCallback {
    public final int kind;

    public RowClickCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object item) {
        switch (kind) {
            case 10:
                ((SheetTileItem) item).callback.invoke(view);
                return Unit.INSTANCE;
            case 11:
                ((ErrorItem) item).action.onClick((View) view);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown row action " + kind);
        }
    }
}
