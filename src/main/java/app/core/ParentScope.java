package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow bound to a child scope of its parent: its values go to collector while that scope,
 * {@link #context}, lives (ReminderMoreAction case 10 starts the collection in it).
 */
public class ParentScope extends FlowBinding {
    /** The child scope the collection runs in (the binding's scope). */
    public final CoroutineScope context;

    public ParentScope(CoroutineScope context, Flow<Object> flow, FlowCollector<Object> collector) {
        super(context, flow, collector);
        this.context = context;
    }
}
