package app.core;

import java.util.Objects;

/**
 * What the clock tile's agenda lines show: the next calendar event (null: none), the label of
 * its calendar (null: none) and the status line, the battery (null: none).
 */
public final class AgendaState {
    public final AgendaEvent event;
    public final EventLabel label;
    public final StatusInfo status;

    public AgendaState(AgendaEvent event, EventLabel label, StatusInfo status) {
        this.event = event;
        this.label = label;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AgendaState)) {
            return false;
        }
        AgendaState state = (AgendaState) other;
        return Objects.equals(event, state.event) && Objects.equals(label, state.label) && Objects.equals(status, state.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(event, label, status);
    }
}
