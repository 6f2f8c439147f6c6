/*
 * Accepts every view with priority zero: getPriority always returns 0 and isAllowed always returns
 * true, while the constructor hands all its arguments unchanged to BaseFilter.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ConstantFilter extends BaseFilter {
    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final boolean isAllowed(DialogListener appWidget, SpanProvider info, View view) {
        return true;
    }

    public ConstantFilter(Context context, BaseIconLoader appWidgetCache, String widgetKey, long widgetId, CacheProvider wrapper, ProviderConfig layoutHelper, ClickListenerSpec preferencesHelper, boolean isValid, boolean isUpdating, NetworkClient factory) {
        super(context, appWidgetCache, widgetKey, widgetId, wrapper, layoutHelper, preferencesHelper, isValid, isUpdating, factory);
    }
}
