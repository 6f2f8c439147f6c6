package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The state of a list item as a flow, handed to the view that shows it. */
public final class ListItemState extends FlowBinding {
    public ListItemState(CoroutineScope scope, Flow<Object> flow, FlowCollector<Object> collector) {
        super(scope, flow, collector);
    }
}
