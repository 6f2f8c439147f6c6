package core;

import app.core.WidgetBinder;
import app.core.WidgetRequest;

/**
 * Adds a widget to the home page: the widget binder asks the system's widget picker for one and
 * binds, configures, stores and shows the widget picked.
 */
public final class WidgetPicker {

    /** The id of the launcher's widget host. */
    public static final int HOST_ID = 1024;

    public final WidgetBinder binder;

    public WidgetPicker(WidgetBinder binder) {
        this.binder = binder;
    }

    /** Asks for a widget for the home page. */
    public boolean show() {
        binder.requestWidget(new WidgetRequest(false));
        return true;
    }
}
