package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The values that trigger a refresh, as a flow, handed to what refreshes. */
public final class Refresher extends FlowBinding {
    public Refresher(CoroutineScope scope, Flow<Object> flow, FlowCollector<Object> collector) {
        super(scope, flow, collector);
    }
}
