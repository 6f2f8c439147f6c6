package app.core;

import java.util.List;
import java.util.Set;

/** What a screen tells its navigator: a changed selection, a restored state, new header colors. */
public interface ScreenCallbacks {

    void onSelectionChanged(Set oldIds, Set newIds, Set modifiedIds);

    void onStateUpdate(CachedState cachedState);

    void applyColorOverlay(LoadedResult headerViewType, List collapseFlags, List focusableTiles, List checkableTiles, List alwaysFocusableItems, boolean isLandscape, boolean hasSettingsPages);
}
