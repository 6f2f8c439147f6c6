package app.core;

/**
 * Told when a node is removed from the chain it walks, so it can step off that node.
 */
public abstract class ChainBase {
    public abstract void removeNode(ChainNode chainNode);
}
