package core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlowKt;

/** Forwards to kotlinx-coroutines' MutableStateFlow.update. */
public final class StateUpdates {

    private StateUpdates() {}

    /** Replaces the value with function(value), retrying when another writer got in between. */
    public static void update(ObservableValue value, Function1 function) {
        StateFlowKt.update(value.flow, function);
    }
}
