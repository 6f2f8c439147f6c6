/*
 * Holds mutable links to neighbouring NodeValue items, plus a flag, a count and a timestamp.
 */
package app.core;

public final class LinkedNode {
    public NodeValue next;
    public NodeValue prev;
    public boolean active;
    public int count;
    public long timestamp;
}
