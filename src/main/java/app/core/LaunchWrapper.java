package app.core;

/** What runs a pending launch when it is tapped. */
public final class LaunchWrapper {
    public final PendingLaunch launch;

    public LaunchWrapper(PendingLaunch launch) {
        this.launch = launch;
    }
}
