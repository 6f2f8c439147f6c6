package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** A reminder entry as a flow, handed to the row that shows it. */
public final class ReminderEntry extends FlowBinding {
    public ReminderEntry(CoroutineScope scope, Flow<Object> flow, FlowCollector<Object> collector) {
        super(scope, flow, collector);
    }
}
