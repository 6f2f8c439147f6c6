package app.core;

import java.util.ArrayList;

/** Hands the items to the target when it runs. */
public final class ItemsTask implements Runnable {
    public final ItemsTarget target;
    public final ArrayList<?> items;

    public ItemsTask(ItemsTarget target, ArrayList<?> items) {
        this.target = target;
        this.items = items;
    }

    @Override
    public void run() {
        target.onItems(items);
    }
}
