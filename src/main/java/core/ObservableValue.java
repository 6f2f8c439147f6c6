package core;

import app.core.ActionHost;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A value held in a kotlinx-coroutines MutableStateFlow, so it can be read now or collected. The
 * home screen's overlay state is one, handed to the search toolbar as its ActionHost.
 */
public final class ObservableValue implements ActionHost {

    public final MutableStateFlow flow;

    public ObservableValue(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object current() {
        return flow.getValue();
    }
}
