package app.core;

/** The kind-0 entry of {@link AvatarColorHelper}'s kinds, kept apart from the others. */
public final class KindHandler {
    public final int kind;

    public KindHandler(int kind) {
        this.kind = kind;
    }
}
