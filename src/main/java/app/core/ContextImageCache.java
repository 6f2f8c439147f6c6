package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The ImageCache the dependency module binds: runs reminder checks with the application's context. */
public final class ContextImageCache implements ImageCache {
    public final Context context;

    public ContextImageCache(Context context) {
        this.context = context;
    }

    @Override
    public ReminderEligibility checkReminder(Function1<? super Context, ? extends ReminderEligibility> check) {
        return check.invoke(context);
    }
}
