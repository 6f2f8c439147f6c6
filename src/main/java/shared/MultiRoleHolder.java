package shared;

/**
 * What a collection screen holds for its life, under a kind; kind 19 is the wallpaper collection's
 * hold on the theme manager it was themed with and the dependency container it was built from.
 * (Serves the screen in place of app.core.MultiRoleHolder, which is not in the build.)
 */
public final class MultiRoleHolder {
    public final int kind;
    public final Object owner;
    public final Object component;
    public final boolean flag;

    public MultiRoleHolder(int kind, Object owner, Object component, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.component = component;
        this.flag = flag;
    }
}
