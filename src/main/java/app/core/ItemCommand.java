package app.core;

/**
 * A command on one item, as the item options hand it on: the item it acts on (an icon loader of
 * the home page or the drawer) and the action that carries it out with the user's input.
 */
public final class ItemCommand {
    public final Object target;
    public final Function1Like action;

    public ItemCommand(Object target, Function1Like action) {
        this.target = target;
        this.action = action;
    }

    /** Carries the command out with value (for a rename, the new name). */
    public Object run(Object value) {
        return action.invoke(value);
    }
}
