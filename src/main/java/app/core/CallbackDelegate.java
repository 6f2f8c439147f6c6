package app.core;

import kotlin.jvm.functions.Function0;

/** The delegate that the callback registry hands out for one registered owner. */
public final class CallbackDelegate {
    /** Gives the object that receives the callbacks. */
    public final Function0<?> owner;

    public CallbackDelegate(Function0<?> owner) {
        this.owner = owner;
    }
}
