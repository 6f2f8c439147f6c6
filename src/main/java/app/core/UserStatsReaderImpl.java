package app.core;

/**
 * The reader of the user's app statistics; once made active, its listener (the themed icon
 * controller) is told to refresh, as the icons may follow those statistics.
 */
public final class UserStatsReaderImpl implements UserStatsReader {
    public ThemeEventListener listener;
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (this.active == active) return;
        this.active = active;
        if (listener != null) listener.onThemeRefresh();
    }
}
