package core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A value held in a kotlinx-coroutines MutableStateFlow, so it can be read now or collected. */
public final class ObservableValue<T> {

    public final MutableStateFlow<T> flow;

    public ObservableValue(T initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public T current() {
        return flow.getValue();
    }
}
