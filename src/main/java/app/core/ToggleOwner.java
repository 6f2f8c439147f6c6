package app.core;

/** What a checkable row's dialog acts through: the controller that sets the rows' checks. */
public final class ToggleOwner {
    public final Object controller;

    public ToggleOwner(ToggleController controller) {
        this.controller = controller;
    }
}
