package app.core;

import android.content.SharedPreferences;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * The calendar settings: whether events show (CALENDAR_EVENTS_ENABLED) and which calendars are
 * filtered out (CALENDAR_ID_FILTER), kept in the app's preferences. writer is the flag writer that
 * announces a change, settings the settings store that saves it.
 */
public final class CalendarPrefs {
    public static final CalendarPrefsCompanion Companion = new CalendarPrefsCompanion();

    public final SharedPreferences preferences;
    public final SharedPreferences store;
    public final Object writer;
    public final Object settings;

    public CalendarPrefs(SharedPreferences preferences, Object writer, Object settings) {
        this.preferences = preferences;
        this.store = preferences;
        this.writer = writer;
        this.settings = settings;
    }

    /**
     * Waits until the day that begins {@code days} days after today (1: tomorrow) starts at local
     * midnight, so that the agenda can turn over to it, and returns that day's window (a
     * {@link Clock2} from its midnight to the next). A suspend function: its saved state is a
     * {@link ContinuationState}.
     */
    public final Object resume(int days, ContinuationBase continuation) {
        ContinuationState frame;
        if (continuation instanceof ContinuationState
                && (((ContinuationState) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(this, continuation);
        }
        if (frame.flags == 0) {
            ResultKt.throwOnFailure(frame.result);
            Calendar calendar = Calendar.getInstance();
            frame.calendar = calendar;
            frame.timeMillis = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_YEAR, days);
            frame.startTime = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            frame.endTime = calendar.getTimeInMillis();
            frame.flags = 1;
            Object delayed = DelayKt.delay(Math.max(0L, frame.startTime - frame.timeMillis), frame);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
        } else if (frame.flags == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return new Clock2(frame.startTime, frame.endTime);
    }
}
