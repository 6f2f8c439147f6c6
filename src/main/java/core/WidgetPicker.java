package core;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.core.WidgetHost;

/**
 * Opens the system's widget picker for a new widget id of the launcher's widget host; the id is
 * given back when no picker opens.
 */
public final class WidgetPicker {

    /** The id of the launcher's widget host. */
    public static final int HOST_ID = 1024;

    public final Context context;
    public final WidgetHost host;
    public final LifecycleComponentsImpl components;

    public WidgetPicker(Context context, WidgetHost host, LifecycleComponentsImpl components) {
        this.context = context;
        this.host = host;
        this.components = components;
    }

    /** Opens from the home activity, or in a new task when none is created. */
    public boolean show() {
        int widgetId = host.allocateAppWidgetId();
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Context from = components.activity != null ? components.activity : context;
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!ContextUtils.startActivitySafely(intent, from, null)) {
            host.deleteAppWidgetId(widgetId);
            return false;
        }
        return true;
    }
}
