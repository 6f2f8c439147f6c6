package app.core;

/**
 * A doubly linked chain of nodes, walked from its first node.
 */
public class Chain {
    public ChainNode first;
}
