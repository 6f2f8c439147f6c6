/*
 * Singleton state that prints as "Idling"; equality depends only on type, and the hash code is a
 * fixed constant.
 */
package app.core;

public final class IdlingState extends CoroutineLauncher {
    public static final IdlingState INSTANCE = new IdlingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdlingState)) return false;
        // Any two IdlingState objects are equal, which agrees with the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1057466248;
    }

    @Override
    public final String toString() {
        return "Idling";
    }
}
