package app.core;

/**
 * Base of what follows the launcher's item lists: screen nodes and the refreshers that recompute
 * on item changes.
 */
public abstract class LauncherNode {
    /** Extra item spaces (kinds) this node follows beside its own. */
    public final int[] additionalSpaces;
    /** True when the node hangs under a parent screen. */
    public final boolean parented;

    protected LauncherNode(int[] additionalSpaces, boolean parented) {
        this.additionalSpaces = additionalSpaces;
        this.parented = parented;
    }
}
