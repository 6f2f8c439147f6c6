package app.core;

import java.util.ArrayDeque;
import java.util.Collection;

/** A double-ended queue of work items (java.util.ArrayDeque). */
public class WorkQueue extends ArrayDeque {

    public WorkQueue() {
        super();
    }

    public WorkQueue(Collection items) {
        super(items);
    }
}
