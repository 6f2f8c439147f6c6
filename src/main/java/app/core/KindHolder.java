package app.core;

/** Something that carries a kind, which a selector reads to group or sort by it. */
public class KindHolder {
    public final Object kind;

    public KindHolder(Object kind) {
        this.kind = kind;
    }
}
