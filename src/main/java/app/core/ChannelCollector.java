package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * The calendar sheet's model (CalendarDialog): the agenda whose events it lists, reloaded from the
 * calendar provider while calendar events are switched on (CALENDAR_EVENTS_ENABLED); restricted
 * where the sheet may show no more than the events.
 */
public final class ChannelCollector {
    public final Context context;
    public final SharedPreferences preferences;
    public final AgendaNavigator agenda;
    public final boolean restricted;
    /** The sheet that shows the model; null while none does. */
    public SheetListener listener;

    public ChannelCollector(Context context, SharedPreferences preferences, AgendaNavigator agenda, boolean restricted) {
        this.context = context;
        this.preferences = preferences;
        this.agenda = agenda;
        this.restricted = restricted;
    }

    /** Reads the events again. */
    public void reload() {
        agenda.loadEvents(context, preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
    }

    /** How often the events are read again while a sheet or container follows them. */
    public static final long RELOAD_MILLIS = 60_000L;

    /**
     * Follows the calendar while a sheet shows the model: each minute the sheet is given the time
     * (it reloads the events and updates its list); returns once no sheet shows it. A suspend
     * function: its saved state is a {@link ChannelCollectContinuation}.
     */
    public final Object collect(ContinuationBase continuation) {
        ChannelCollectContinuation frame;
        if (continuation instanceof ChannelCollectContinuation
                && (((ChannelCollectContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (ChannelCollectContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ChannelCollectContinuation(this, continuation);
        }
        if (frame.state == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.source = this;
        } else if (frame.state == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        SheetListener sheet;
        while ((sheet = frame.source.listener) != null) {
            sheet.tick(System.currentTimeMillis());
            frame.state = 1;
            Object delayed = DelayKt.delay(RELOAD_MILLIS, frame);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
        }
        return UnitValue.unit;
    }

    /**
     * Keeps the events read while the container is started (its lifecycle): reads them each
     * minute (through the sheet that shows the model, if any); returns once the container stops. A
     * suspend function: its saved state is an {@link AsyncContinuation}.
     */
    public final Object resume(ViewHolderContainer container, ContinuationBase continuation) {
        AsyncContinuation frame;
        if (continuation instanceof AsyncContinuation
                && (((AsyncContinuation) continuation).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (AsyncContinuation) continuation;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new AsyncContinuation(this, continuation);
        }
        if (frame.resumeState == 0) {
            ResultKt.throwOnFailure(frame.savedValue);
            frame.savedFirst = container;
        } else if (frame.resumeState == 1) {
            ResultKt.throwOnFailure(frame.savedValue);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (frame.savedFirst.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (listener != null) {
                listener.tick(System.currentTimeMillis());
            } else {
                reload();
            }
            frame.resumeState = 1;
            Object delayed = DelayKt.delay(RELOAD_MILLIS, frame);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
        }
        return UnitValue.unit;
    }
}
