package app.core;

/** Pages through the agenda's events: offset is how many events are skipped, navigator shows the page. */
public final class AgendaPager {
    public int offset;
    public final AgendaNavigator navigator;

    public AgendaPager(AgendaNavigator navigator) {
        this.navigator = navigator;
    }
}
