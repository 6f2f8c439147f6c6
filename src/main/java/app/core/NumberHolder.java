package app.core;

/**
 * Two values kept together, such as a haptic primitive's display name and its id; name is the
 * first, value the second.
 */
public final class NumberHolder {
    public final Object name;
    public final Object value;

    public NumberHolder(Object name, Object value) {
        this.name = name;
        this.value = value;
    }
}
