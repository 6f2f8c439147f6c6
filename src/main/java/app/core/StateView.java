package app.core;

import androidx.lifecycle.MediatorLiveData;

/** The read side of a state holder: it follows the holder's value (AndroidX's MediatorLiveData). */
public final class StateView extends MediatorLiveData<Object> {

    public StateView(MutableStateHolder source) {
        addSource(source, this::setValue);
    }
}
