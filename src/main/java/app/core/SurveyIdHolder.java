/*
 * Keeps a clock's formatted time and its format patterns current and tells registered listeners on
 * each tick. The constructor reads the time zone, builds the patterns and registers a broadcast
 * receiver for tick, time-set and zone-change actions using a main-thread handler. It then formats
 * the first time and subscribes to the launcher state bus, the theme source and the 12/24-hour
 * setting. onResume re-registers the receiver and starts ticking, onPause unregisters it and
 * stops, and updateTime does nothing while stopped. calendar, the patterns and formattedTime are
 * shared by the update methods. The class also serves a survey id read from the app's default
 * preferences and one customize-options object.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.coroutines.Continuation;

public final class SurveyIdHolder implements TimeUpdatable, PreferenceStore, ThemeUpdatable {
    public static final ClockModelCompanion Companion = new ClockModelCompanion();
    public final Context context;
    public String timeFormatPattern;
    public CharSequence formattedTime;
    public final ListenerList listeners;
    public boolean running;
    public final Handler handler;
    public final TimeChangeReceiver receiver;
    public int timeZoneOffset;
    public Calendar calendar;
    public String timePattern;
    public boolean receiverRegistered;
    public String datePattern;

    public SurveyIdHolder(Context context, ThemeSourceBase themeHolder, LauncherState launcherState) {
        this.context = context;
        this.listeners = new ListenerList();
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        TimeFormatObserver settingsObserver = new TimeFormatObserver(this, handler);
        this.receiver = new TimeChangeReceiver(8, this);
        // This must run before the first format call, which needs a non-null calendar, just as
        // updatePatterns must set timePattern first.
        setTimeZone(null);
        updatePatterns();
        // registerReceiver has just set receiverRegistered, so the settings observer below is
        // always registered during construction.
        registerReceiver();

        Calendar calendar = this.calendar;
        String pattern = this.timePattern;
        // running is still false, so no listener is called until onResume starts ticking.
        this.formattedTime = android.text.format.DateFormat.format(pattern, calendar);

        ((LauncherState) launcherState).bus.observers.add(this);
        // Follow changes of the 12/24-hour system setting
        if (this.receiverRegistered) {
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), true, settingsObserver);
        }
        ((ThemeSourceBase) themeHolder).changes.add(this);
    }

    public final void updateTime() {
        // While paused, ticks from any source leave formattedTime and the listeners untouched.
        if (!this.running) return;
        long currentTime = System.currentTimeMillis();
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(currentTime);

        Calendar calendar2 = this.calendar;
        String pattern = this.timePattern;
        this.formattedTime = android.text.format.DateFormat.format(pattern, calendar2);

        ArrayList listeners = this.listeners.items;
        if (!listeners.isEmpty()) {
            // The walk runs from the last listener to the first, so a listener that removes itself
            // during onTick does not shift the ones still to be called.
            int i = listeners.size() - 1;
            if (i >= 0) {
                while (true) {
                    int nextIndex = i - 1;
                    ((TimeListener) listeners.get(i)).onTick(currentTime);
                    if (nextIndex < 0) break;
                    i = nextIndex;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        registerReceiver();
        // The receiver is re-registered even when already running; only the first resume after a
        // pause refreshes the time.
        if (this.running) return;
        this.running = true;
        updateTime();
    }

    @Override
    public final void onPause() {
        // The flag guards against unregistering a receiver that is not registered, which Android
        // rejects with an IllegalArgumentException.
        if (this.receiverRegistered) {
            this.context.unregisterReceiver(this.receiver);
            this.receiverRegistered = false;
        }
        if (!this.running) return;
        this.running = false;
    }

    /**
     * This uses the full localized pattern, which may keep the AM/PM marker that timePattern
     * drops.
     */
    public final CharSequence formatTime(long time) {
        String pattern = this.timeFormatPattern;
        return android.text.format.DateFormat.format(pattern, time);
    }

    public final void updatePatterns() {
        Locale locale = Locale.getDefault();
        // The skeleton is localized, so for a 12-hour US locale "h:mm" comes back as "h:mm a".
        String bestPattern = android.text.format.DateFormat.is24HourFormat(this.context) ? "HH:mm" : "h:mm";
        this.timeFormatPattern = android.text.format.DateFormat.getBestDateTimePattern(locale, bestPattern);

        String pattern = this.timeFormatPattern;
        // Removing "a" and spaces turns "h:mm a" into "h:mm", so formattedTime carries no AM/PM
        // marker.
        this.timePattern = PatternUtils.replace(PatternUtils.replace(pattern, "a", ""), " ", "");
        this.datePattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "EEE, MMMd");
    }

    public final void setTimeZone(String zoneId) {
        // A null id means the device's current default zone.
        TimeZone timeZone = zoneId != null ? TimeZone.getTimeZone(zoneId) : TimeZone.getDefault();
        this.calendar = Calendar.getInstance(timeZone);
        // The offset is in milliseconds for the current instant, so a later daylight-saving switch
        // shows up only after the next setTimeZone call.
        this.timeZoneOffset = timeZone.getOffset(System.currentTimeMillis());
    }

    @Override
    public final Object updateTheme(Continuation suspendCallback) {
        // Only the patterns are rebuilt; formattedTime keeps its old text until the next
        // updateTime.
        updatePatterns();
        return UnitValue.INSTANCE;
    }

    public final void registerReceiver() {
        if (!this.receiverRegistered) {
            // Setting the flag first means repeated calls register the receiver only once until
            // onPause clears it.
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            // The handler was created on the main looper in the constructor.
            IntentLauncher.register(this.context, this.receiver, filter, this.handler);
            // The zone is read again because it may have changed while the receiver was
            // unregistered.
            setTimeZone(null);
        }
    }

    @Override
    public String getSurveyId() {
        // A new UsageTracker is built on every call over the package's private "_preferences"
        // file.
        return new UsageTracker(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).usageId.toString();
    }

    /**
     * One instance per holder, and getOptions returns that same object every time.
     */
    private final CustomizeOptions options = new CustomizeOptions();

    @Override
    public CustomizeOptions getOptions() {
        return options;
    }
}
