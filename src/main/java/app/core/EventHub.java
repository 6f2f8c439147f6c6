package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app's event hub, one per dependency module and also resolved as {@link EventSource}.
 * {@link #events} keeps no replay and no buffer, so an emit suspends until every subscriber has
 * taken the value.
 */
public final class EventHub implements EventSource {
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
