package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the search suggestions' buttons act through: the presenter that reports errors, the scope
 * their work is launched in, the context they open screens from and the app's event log.
 */
public class CallbackHolder {
    public final Presenter presenter;
    public final CoroutineScope scope;
    public final Context context;
    public final AnalyticsLogger eventLogger;

    public CallbackHolder(Presenter presenter, CoroutineScope scope, Context context, AnalyticsLogger eventLogger) {
        this.presenter = presenter;
        this.scope = scope;
        this.context = context;
        this.eventLogger = eventLogger;
    }
}
