package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Where a flow emits its values (kotlinx's FlowCollector).
 */
public interface FlowScope extends FlowCollector<Object> {
}
