package app.core;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** The widgets' providers as the module registers them: the system's widget manager they are listed by. */
public final class WidgetProvider {
    public final AppWidgetManager manager;

    public WidgetProvider(Context context) {
        this.manager = AppWidgetManager.getInstance(context);
    }
}
