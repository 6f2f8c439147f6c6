/*
 * Holds the saved values and resumed result of a suspended CalendarPrefs call, so that
 * owner.resume can pick up again with this same object.
 */
package app.core;

import java.util.Calendar;

public final class ContinuationState extends ContinuationBase {
    public Calendar calendar;
    public long endTime;
    public int flags;
    public long startTime;
    public long timeMillis;
    public Object result;
    public final CalendarPrefs owner;

    public ContinuationState(CalendarPrefs calendarPrefs, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = calendarPrefs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of flags and leaves the lower bits as they are, then re-enters
        // owner.resume with this state.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(0, this);
    }
}
