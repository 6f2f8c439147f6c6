/*
 * Applies one of eight settings changes from a coroutine, with switchId choosing both the change
 * and the type the stored receiver is cast to. invoke is the entry point. It builds a fresh
 * instance with the same receiver and switchId plus the boolean to apply, runs that instance's
 * invokeSuspend at once and returns the unit value. invokeSuspend rethrows a failed resume result,
 * then writes the flag to preferences, a holder or a field.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.view.View;

// Suspend body shared by several settings toggles; switchId selects the setting and the receiver's type.
public final class SettingsToggleContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend; values outside 0 to 6 fall to the
     * default weather branch, and copies made there carry 7.
     */
    public final int switchId;
    /**
     * Not final because invoke sets it on the copy after construction when the second argument is
     * a Boolean; branches 0 and 5 instead pass along this instance's own value, since their second
     * argument is a View.
     */
    public boolean flagValue;
    /**
     * Cast to a different type per branch, so a receiver that doesn't match switchId fails with
     * ClassCastException in invoke.
     */
    public final Object receiver;

    /**
     * Leaves flagValue false until the caller assigns it; the arity of 3 passed up matches the
     * three arguments of invoke.
     */
    public SettingsToggleContinuation(Object receiver, Continuation continuation, int switchId) {
        super(3, continuation);
        this.switchId = switchId;
        this.receiver = receiver;
    }

    /**
     * Used by branches 0 and 5, where the flag is fixed when the instance is built rather than
     * taken from the call.
     */
    public SettingsToggleContinuation(boolean flagValue, Object receiver, Continuation continuation, int switchId) {
        super(3, continuation);
        this.switchId = switchId;
        this.flagValue = flagValue;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        UnitValue unit = UnitValue.unit;
        // The scope or host in p1 is cast but not otherwise used; only p2 and p3 feed the copy.
        switch (this.switchId) {
            case 0:
                CoroutineScope cs = (CoroutineScope) p1;
                View v = (View) p2;
                Continuation cont = (Continuation) p3;
                SettingsToggleContinuation copy = new SettingsToggleContinuation(this.flagValue, (CalendarPrefs) receiver, cont, 0);
                // The return value of invokeSuspend is discarded; invoke returns unit itself.
                copy.invokeSuspend(unit);
                return unit;
            case 1:
                cs = (CoroutineScope) p1;
                boolean b = ((Boolean) p2).booleanValue();
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation((DetailsPresenter) receiver, cont, 1);
                copy.flagValue = b;
                copy.invokeSuspend(unit);
                return unit;
            case 2:
                cs = (CoroutineScope) p1;
                b = ((Boolean) p2).booleanValue();
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation((CalendarEntry) receiver, cont, 2);
                copy.flagValue = b;
                copy.invokeSuspend(unit);
                return unit;
            case 3:
                // Here p1 must be a HostActivity rather than a CoroutineScope, or the cast throws.
                HostActivity host = (HostActivity) p1;
                b = ((Boolean) p2).booleanValue();
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation((ToggleHolder) receiver, cont, 3);
                copy.flagValue = b;
                copy.invokeSuspend(unit);
                return unit;
            case 4:
                host = (HostActivity) p1;
                b = ((Boolean) p2).booleanValue();
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation((FloatParam) receiver, cont, 4);
                copy.flagValue = b;
                copy.invokeSuspend(unit);
                return unit;
            case 5:
                cs = (CoroutineScope) p1;
                v = (View) p2;
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation(this.flagValue, (AppEdgeHost) receiver, cont, 5);
                copy.invokeSuspend(unit);
                return unit;
            case 6:
                cs = (CoroutineScope) p1;
                b = ((Boolean) p2).booleanValue();
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation((LauncherContext) receiver, cont, 6);
                copy.flagValue = b;
                copy.invokeSuspend(unit);
                return unit;
            default:
                cs = (CoroutineScope) p1;
                b = ((Boolean) p2).booleanValue();
                cont = (Continuation) p3;
                copy = new SettingsToggleContinuation((WeatherHolder) receiver, cont, 7);
                copy.flagValue = b;
                copy.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.unit;
        Object target = this.receiver;
        switch (this.switchId) {
            case 0:
                // Rethrows the exception if the coroutine was resumed with a failure, before any
                // setting is touched; the same check opens every branch.
                ResultKt.throwOnFailure(result);
                boolean b = this.flagValue;
                CalendarPrefs calendarPrefs = (CalendarPrefs) target;
                // Only a true flag clears the calendar-events key; a false flag leaves it as it
                // was, and the writer call below runs in both cases.
                if (b) {
                    ConcatHelper.putBoolean(calendarPrefs.store, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
                }

                ((FlagWriter) calendarPrefs.writer).write(true, 1L);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // Maps the flag to a stored icon type: true stores 2, false stores 1.
                int iconType = this.flagValue ? 2 : 1;
                SharedPreferences.Editor editor = ((DetailsPresenter) target).prefs.edit();
                editor.putInt("dralalio.launcher.key.FAB_ICON_TYPE", iconType);
                editor.apply();
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                b = this.flagValue;
                CalendarEntry scope = (CalendarEntry) target;
                // commit writes to disk synchronously, while apply updates memory at once and
                // writes in the background; either way the in-memory value is updated before
                // applyFontChange runs.
                boolean commitNow = CalendarEntry.useCommit();
                editor = scope.prefs.edit();
                editor.putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", b);
                if (commitNow) {
                    editor.commit();
                } else {
                    editor.apply();
                }

                scope.applyFontChange();
                break;
            case 3:
                ResultKt.throwOnFailure(result);
                // Boxed with Boolean.valueOf, so true and false map to the shared Boolean
                // constants.
                Boolean boxed = this.flagValue;
                ToggleHolder holder = (ToggleHolder) target;
                holder.toggle.update(boxed);
                break;
            case 4:
                ResultKt.throwOnFailure(result);
                boxed = this.flagValue;
                ((FloatParam) target).value = boxed;
                break;
            case 5:
                ResultKt.throwOnFailure(result);
                AppEdgeHost edgeHost = (AppEdgeHost) target;
                // The branches are not symmetric: true marks the permission prompt as seen, while
                // false sets the toggle to true, not to false.
                if (this.flagValue) {
                    edgeHost.setPermissionPromptSeen(true);
                } else {
                    edgeHost.toggle.update(Boolean.TRUE);
                }
                break;
            case 6:
                ResultKt.throwOnFailure(result);
                b = this.flagValue;
                LauncherContext launcherContext = (LauncherContext) target;
                // The preference receives the flag as given, so both on and off are written.
                ConcatHelper.putBoolean(launcherContext.store, "dralalio.launcher.key.SHOW_BATTERY", b);
                break;
            default:
                ResultKt.throwOnFailure(result);
                b = this.flagValue;
                WeatherHolder weatherHolder = (WeatherHolder) target;
                ConcatHelper.putBoolean(weatherHolder.store, "dralalio.launcher.key.WEATHER_ENABLED", b);
                // Only enabling weather triggers the writer call, the refresh and the link change;
                // disabling just stores false.
                if (b) {
                    ((FlagWriter) weatherHolder.writer).write(true, 1024L);
                    weatherHolder.refresh();
                    // currentData may return null, in which case the link step is skipped.
                    WeatherData current = ((WeatherService) weatherHolder.service).currentData();
                    if (current != null) {
                        // Advance the current entry's link past its immediate successor.
                        WeatherData following = current.nextData();
                        // With current pointing to A and A to B, current.next becomes B; if A has
                        // no successor, current.next becomes null, and if current has none nothing
                        // changes.
                        if (following != null) {
                            current.next = following.nextData();
                        }
                    }
                }
        }

        // Every branch, including default, returns unit, so callers cannot tell from the result
        // which setting was changed.
        return unit;
    }
}
