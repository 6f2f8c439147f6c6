package app.core;

public final class ActionHandler extends ActionBase {
    public ActionHandler(Message2 message2) {
        super(message2);
    }

    public final void performAction(int action) {
        // State is checked before the target is cast and used.
        checkState();
        RequestFactory.applyRequest((RequestFactory) this.target, action);
    }
}
