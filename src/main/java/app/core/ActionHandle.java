package app.core;

/**
 * What a task is started with: the purchase side it acts on ({@link AsyncActionTask} sets up the
 * billing client of this holder).
 */
public class ActionHandle {
    public final PurchaseRouter holder;

    public ActionHandle(PurchaseRouter holder) {
        this.holder = holder;
    }
}
