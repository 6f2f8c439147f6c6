package app.core;

/** What a {@link ComponentEntry} describes: the flag a {@link ComponentFilter} matches it by. */
public final class ComponentInfo {
    public final int flag;

    public ComponentInfo(int flag) {
        this.flag = flag;
    }
}
