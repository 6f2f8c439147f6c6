package app.core;

/**
 * The supplier of a flag group: get loads the group's class, which registers its settings
 * (FlagRegistry), and gives the class.
 */
public final class GroupSupplier implements ValueSource {
    public final Class<?> group;

    public GroupSupplier(Class<?> group) {
        this.group = group;
    }

    @Override
    public Object get() {
        try {
            return Class.forName(group.getName(), true, group.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
