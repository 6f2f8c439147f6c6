package app.core;

import kotlin.jvm.functions.Function1;

/** Gives the name an app is listed by (its label); kind is the caller's id for this formatter. */
public final class ItemFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public ItemFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        return ((AppInfo2) item).label;
    }
}
