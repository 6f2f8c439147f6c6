package app.core;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Follows the system's 12/24-hour setting for the clock model: a change re-reads its patterns and
 * formats the time again.
 */
public final class TimeFormatObserver extends ContentObserver {
    public final SurveyIdHolder clock;

    public TimeFormatObserver(SurveyIdHolder clock, Handler handler) {
        super(handler);
        this.clock = clock;
    }

    @Override
    public void onChange(boolean selfChange) {
        clock.updatePatterns();
        clock.updateTime();
    }
}
