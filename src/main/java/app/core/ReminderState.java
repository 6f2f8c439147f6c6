package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The state of a reminder as a flow, handed to whoever shows it. */
public final class ReminderState extends FlowBinding {
    public ReminderState(CoroutineScope scope, Flow<Object> flow, FlowCollector<Object> collector) {
        super(scope, flow, collector);
    }
}
