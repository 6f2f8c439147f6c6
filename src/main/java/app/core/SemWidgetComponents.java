package app.core;

import android.content.ComponentName;

/**
 * Samsung's smart widget: its provider gives the configure screen in a field of its own
 * (semConfigure), and is configured by starting that screen directly.
 */
public final class SemWidgetComponents {
    private SemWidgetComponents() {
    }

    public static final ComponentName provider = new ComponentName("com.samsung.android.app.smartwidget",
            "com.samsung.android.app.smartwidget.SmartWidgetProvider");
    /** The configure screen when the provider names none. */
    public static final ComponentName configureActivity = new ComponentName("com.samsung.android.app.smartwidget",
            "com.samsung.android.app.smartwidget.SmartWidgetConfigureActivity");
}
