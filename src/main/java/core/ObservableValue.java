package core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A value held in a kotlinx-coroutines MutableStateFlow, so it can be read now or collected. */
public final class ObservableValue {

    public final MutableStateFlow flow;

    public ObservableValue(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object current() {
        return flow.getValue();
    }
}
