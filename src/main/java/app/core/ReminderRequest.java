package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The requests to show a reminder, as a flow, handed to what shows them. */
public final class ReminderRequest extends FlowBinding {
    public ReminderRequest(CoroutineScope scope, Flow<Object> flow, FlowCollector<Object> collector) {
        super(scope, flow, collector);
    }
}
