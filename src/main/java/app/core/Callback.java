package app.core;

/**
 * A service bound once in the dependency module by its class key: the tile sheets (through
 * TileListDelegate and their ToastActionItems), the shortcut and widget code take it. The tile
 * sheets use it as its implementation, CallbackImpl.
 */
public interface Callback {
}
