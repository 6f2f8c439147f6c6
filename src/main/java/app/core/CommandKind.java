package app.core;

/** A secret command's kind: its name in the command's path, what it does, and who may run it. */
public enum CommandKind {
    SHORTCUT("shortcut", null, Visibility.PUBLIC);

    /** The command's name, the first part of its path. */
    public final String name;
    public final String description;
    public final Visibility visibility;

    CommandKind(String name, String description, Visibility visibility) {
        this.name = name;
        this.description = description;
        this.visibility = visibility;
    }
}
