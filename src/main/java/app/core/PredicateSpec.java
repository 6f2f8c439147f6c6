package app.core;

/**
 * What a predicate holder is made from; holders made from equal specs are chosen together, and an
 * enabled spec is already applied.
 */
public final class PredicateSpec {
    public final String key;
    public final boolean enabled;

    public PredicateSpec(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PredicateSpec)) return false;
        PredicateSpec spec = (PredicateSpec) other;
        return enabled == spec.enabled && Equality.areEqual(key, spec.key);
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) * 31 + (enabled ? 1 : 0);
    }
}
