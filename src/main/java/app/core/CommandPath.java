package app.core;

import java.util.List;

/** A secret command as its link gives it: its kind, then the parts that follow it. */
public final class CommandPath {
    public final CommandKind first;
    public final List<String> rest;

    public CommandPath(CommandKind first, List<String> rest) {
        this.first = first;
        this.rest = rest;
    }
}
