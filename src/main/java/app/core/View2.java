package app.core;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view that shows a placed app widget (Android's AppWidgetHostView).
 */
public class View2 extends AppWidgetHostView {
    public View2(Context context) {
        super(context);
    }
}
