package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow bound to whom it is for: its values go to collector while scope lives (see
 * FlowBindingCollector, which the bindings start in their scope).
 */
public abstract class FlowBinding {
    public final CoroutineScope scope;
    public final Flow<Object> flow;
    public final FlowCollector<Object> collector;

    protected FlowBinding(CoroutineScope scope, Flow<Object> flow, FlowCollector<Object> collector) {
        this.scope = scope;
        this.flow = flow;
        this.collector = collector;
    }
}
