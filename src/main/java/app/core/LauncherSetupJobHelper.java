package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block that loads an item's icon for a slot (run on the IO dispatcher): the item's source loads it. */
public final class LauncherSetupJobHelper implements Function2<Object, Object, Object> {
    public final IconSlot slot;
    public final AppItem item;

    public LauncherSetupJobHelper(IconSlot slot, AppItem item, Continuation completion) {
        this.slot = slot;
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return item.source.loadIcon(slot.iconView.getContext(), true, (Continuation) completion);
    }
}
