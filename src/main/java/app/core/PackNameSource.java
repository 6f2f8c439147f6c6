package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The chosen icon pack's name (a pack app's package or an app style's key), and the version of
 * that pack app last seen (0 until an update of it is seen).
 */
public abstract class PackNameSource implements IconPackSource {
    public final MutableStateFlow<Long> packVersion = StateFlowKt.MutableStateFlow(0L);

    /** The chosen pack, or null for the default icons. */
    public abstract String getPackName();

    /** Chooses a pack; null goes back to the default icons. */
    public abstract void setPackName(String packName);
}
