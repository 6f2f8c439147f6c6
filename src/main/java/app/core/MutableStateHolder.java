package app.core;

import androidx.lifecycle.MutableLiveData;

/** A state value its owner sets and others observe (AndroidX's MutableLiveData). */
public class MutableStateHolder extends MutableLiveData<Object> {

    public MutableStateHolder() {
        super();
    }

    public MutableStateHolder(Object value) {
        super(value);
    }
}
