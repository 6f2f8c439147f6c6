package app.core;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

/** The clock the shared services read the time from: a java.time.Clock over the given one. */
public final class ClockSource extends Clock {
    private final Clock clock;

    public ClockSource(Clock clock) {
        this.clock = clock;
    }

    @Override
    public ZoneId getZone() {
        return clock.getZone();
    }

    @Override
    public Clock withZone(ZoneId zone) {
        return new ClockSource(clock.withZone(zone));
    }

    @Override
    public Instant instant() {
        return clock.instant();
    }
}
