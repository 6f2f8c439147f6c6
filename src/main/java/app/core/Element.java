package app.core;

/** A node of a parsed JSON tree, as the JSON transforms take and give it. */
public interface Element {
}
