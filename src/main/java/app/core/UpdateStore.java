package app.core;

/**
 * The update store as registered in the dependency module; users resolve it by this type and hand
 * it on.
 */
public interface UpdateStore {
    /** Registers the object that owner gives as a receiver of callbacks and returns its delegate. */
    CallbackDelegate registerCallbackDelegate(kotlin.jvm.functions.Function0<?> owner);
}
