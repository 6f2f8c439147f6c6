package app.core;

/** Maps a name to the one it stands for, or to null when it has none. */
public interface NameResolver {
    String resolveName(String decapitalizedName);
}
