package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Where a flow emits its values (kotlinx's FlowCollector).
 */
public interface FlowScope extends FlowCollector<Object> {

    /** The suspend emit, called with the caller's continuation in its compiled form. */
    default Object emit(Object value, Continuation2 continuation) {
        return emit(value, (kotlin.coroutines.Continuation) continuation);
    }
}
