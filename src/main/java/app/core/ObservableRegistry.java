package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app state's registry: the listeners added to it, and the state entries it currently holds
 * (empty until the first state is set).
 */
public class ObservableRegistry implements AppContext {

    /** The entries of the registry's current state. */
    public static final class State {
        public final List entries;

        public State(List entries) {
            this.entries = entries;
        }
    }

    public final ArrayList<Object> items = new ArrayList<>();
    public State state = new State(Collections.emptyList());

    public void addItem(Object item) {
        items.add(item);
    }

    public void removeItem(Object item) {
        items.remove(item);
    }

    public void setState(List entries) {
        state = new State(entries);
    }
}
