package app.core

/**
 * The one tile a tile row shows when it has nothing else: an icon at [position], with the action a
 * tap on it runs (none when tapping it does nothing).
 */
class EmptyTileItem(
    @JvmField val position: Int,
    @JvmField val icon: ScaledIcon,
    @JvmField val itemAction: ItemAction?
) : ListItem
