package app.core;

/**
 * A request for a new widget, on the home page or in the widget popup: no widget is bound to it
 * yet (its id is -1) and it has no provider until the user picks one.
 */
public final class WidgetRequest implements WidgetEntity {
    public final boolean inPopup;

    public WidgetRequest(boolean inPopup) {
        this.inPopup = inPopup;
    }

    @Override
    public int getAppWidgetId() {
        return -1;
    }

    @Override
    public FlowSource getSource() {
        return null;
    }

    @Override
    public boolean hasFlag(int flag) {
        return false;
    }

    @Override
    public boolean isInPopup() {
        return inPopup;
    }
}
