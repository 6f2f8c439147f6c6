package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;

/**
 * Applies an icon picked for an item (a {@link ResultPair} keyed by a {@link Collector}): a pick
 * without payload is the app's own icon, which takes back the icon picked for it before; then the
 * launcher's icons reload.
 */
public final class IconPickApplier {
    public final SharedPreferences preferences;
    public final IconRefresher refresher;

    public IconPickApplier(SharedPreferences preferences, IconRefresher refresher) {
        this.preferences = preferences;
        this.refresher = refresher;
    }

    /**
     * Applies pick to item; the item's own component stands in when the pick's key names none.
     * deferRefresh leaves the reload of the icons to the caller.
     */
    public void collectFlow(BaseIconLoader item, ResultPair pick, boolean deferRefresh) {
        ComponentName component = pick.component1 instanceof Collector ? ((Collector) pick.component1).getComponent() : null;
        if (component == null && item.itemInfo instanceof AppItemInfo) {
            component = ((AppItemInfo) item.itemInfo).componentName;
        }
        if (component == null) {
            return;
        }
        if (pick.component2 == null) {
            IconPackIcons.clearCustomIcon(preferences, component);
        }
        if (!deferRefresh) {
            refresher.requestRefresh(0);
        }
    }
}
