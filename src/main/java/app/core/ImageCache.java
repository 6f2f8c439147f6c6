package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * A service bound once in the dependency module and handed to screens, repositories and the
 * settings (AppComponents3.clock, ShortcutRepo, the default-launcher reminder); FilterHolder is
 * one. Most of its users only hold it and pass it on here.
 */
public interface ImageCache {

    /**
     * Runs a reminder's check with this host's context and answers what it found (the
     * default-launcher reminder checks whether this app is the default home screen now).
     */
    ReminderEligibility checkReminder(Function1<? super Context, ? extends ReminderEligibility> check);
}
