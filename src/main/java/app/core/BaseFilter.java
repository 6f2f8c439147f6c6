package app.core;

import android.content.Context;
import android.view.View;

/**
 * A rule of the widget filter chain: it holds the widget it was made for (its key and id, its
 * cache, layout and preferences helpers, whether it is valid and being updated) and tells, by
 * {@link #isAllowed}, whether the widget may show; a rule of a higher priority is asked first.
 */
public abstract class BaseFilter {
    public final Context context;
    public final BaseIconLoader appWidgetCache;
    public final String widgetKey;
    public final long widgetId;
    public final CacheProvider wrapper;
    public final ProviderConfig layoutHelper;
    public final ClickListenerSpec preferencesHelper;
    public final boolean isValid;
    public final boolean isUpdating;
    public final NetworkClient factory;

    public BaseFilter(Context context, BaseIconLoader appWidgetCache, String widgetKey, long widgetId, CacheProvider wrapper, ProviderConfig layoutHelper, ClickListenerSpec preferencesHelper, boolean isValid, boolean isUpdating, NetworkClient factory) {
        this.context = context;
        this.appWidgetCache = appWidgetCache;
        this.widgetKey = widgetKey;
        this.widgetId = widgetId;
        this.wrapper = wrapper;
        this.layoutHelper = layoutHelper;
        this.preferencesHelper = preferencesHelper;
        this.isValid = isValid;
        this.isUpdating = isUpdating;
        this.factory = factory;
    }

    /** The rule's rank in the chain: higher is asked first. */
    public abstract int getPriority();

    /** Whether the widget may show in the given holder and view. */
    public abstract boolean isAllowed(DialogListener appWidget, SpanProvider info, View view);
}
