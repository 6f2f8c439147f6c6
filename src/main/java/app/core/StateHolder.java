package app.core;

/** A state its owner sets and others observe (AndroidX's MutableLiveData, as MutableStateHolder). */
public class StateHolder extends MutableStateHolder {

    public StateHolder() {
        super();
    }
}
