/*
 * Holds a timeline host together with a start and an end time, all fixed at construction.
 * getSource hands back that host.
 */
package app.core;

public abstract class AbstractRangeWindow {
    public final TimelineHost source;
    public final long startTime;
    public final long endTime;

    /**
     * The constructor does not check that startTime is at most endTime.
     */
    public AbstractRangeWindow(TimelineHost timelineHost, long startTime, long endTime) {
        this.source = timelineHost;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimelineHost getSource(RangeRequest request) {
        return this.source;
    }

}
