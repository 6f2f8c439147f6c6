package app.core;

/** A request to navigate the shown time window: whether to reset the scroll, and the window's bounds. */
public final class NavigateRequest {
    public final boolean resetScroll;
    public final long startTime;
    public final long endTime;

    public NavigateRequest(boolean resetScroll, long startTime, long endTime) {
        this.resetScroll = resetScroll;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
