package app.core;

/** An entry known by its name (a file name within an archive or folder). */
public interface NamedEntry {
    String name();
}
