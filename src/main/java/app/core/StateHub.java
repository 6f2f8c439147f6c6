package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

/** A state flow under the name its callers use; observers see each value set. */
public final class StateHub {
    public final MutableStateFlow<Object> flow;

    public StateHub(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }
}
