package app.core;

/** A key of an image request's extras, with the value it has where the request sets none. */
public final class ParamKey {
    public final Object defaultValue;

    public ParamKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
