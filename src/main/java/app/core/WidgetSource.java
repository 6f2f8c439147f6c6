package app.core;

import android.appwidget.AppWidgetProviderInfo;

/** A widget provider the user chose to add a widget of. */
public final class WidgetSource {
    public final AppWidgetProviderInfo info;

    public WidgetSource(AppWidgetProviderInfo info) {
        this.info = info;
    }
}
