/*
 * Holds a component list and answers whether any entry with an enabled flag carries a given flag
 * value. Equality and hash code come from that list alone. DEFAULT is built once in the static
 * block from Defaults.COMPONENTS.
 */
package app.core;

public final class ComponentFilter {
    public static final ComponentFilter DEFAULT;

    public final ComponentList components;

    static {
        ListCursor emptyCursor = ComponentList.EMPTY_CURSOR;
        DEFAULT = new ComponentFilter(Defaults.COMPONENTS);
        FieldKeys.of(0);
    }

    public ComponentFilter(ComponentList components) {
        this.components = ComponentList.copyOf(components);
    }

    /**
     * Scans every entry and returns true at the first one that has a true value in enabledFlags
     * and whose info.flag equals flagValue. An entry with no flags never matches, and an empty
     * list gives false.
     */
    public final boolean containsFlag(int flagValue) {
        for (int i = 0; i < components.size(); i++) {
            ComponentEntry entry = (ComponentEntry) components.get(i);
            for (boolean enabledFlag : entry.enabledFlags) {
                if (enabledFlag && entry.info.flag == flagValue) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares exact classes, so null or any other type is unequal.
        if (o == null || ComponentFilter.class != o.getClass()) {
            return false;
        }

        ComponentFilter that = (ComponentFilter) o;
        return this.components.equals(that.components);
    }

    @Override
    public final int hashCode() {
        return components.hashCode();
    }
}
