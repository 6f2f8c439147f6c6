package app.core;

import java.util.LinkedHashSet;

/**
 * The implementation side of {@link DataStore}: besides the layout sizes it keeps the screen nodes
 * that are attached while they show (BaseLauncherNode.attachToRegistry adds a node, cancelScope
 * removes it).
 */
public abstract class DataStoreImpl implements DataStore {
    public final LinkedHashSet<NodeScopeListener> nodeRegistry = new LinkedHashSet<>();
}
