package app.core;

/**
 * A node of a Chain, linked to its neighbours.
 */
public class ChainNode {
    public ChainNode next;
    public ChainNode previous;
}
