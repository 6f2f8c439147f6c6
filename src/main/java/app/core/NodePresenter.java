package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The BackupStore the screen nodes share: the node on top, and whether the list shows app icons.
 * Search mode (the view model's results, which the search toolbar follows) is on while the search
 * screen is on top.
 */
public final class NodePresenter implements BackupStore {
    private final MutableLiveData<Boolean> iconsEnabled = new MutableLiveData<>(Boolean.TRUE);
    /** The node on top; null before the first one is shown. */
    public NodeScopeListener active;

    @Override
    public LiveData<Boolean> getIconsEnabled() {
        return iconsEnabled;
    }

    @Override
    public void activate(NodeScopeListener node) {
        active = node;
        BaseLauncherNode screen = (BaseLauncherNode) node;
        Boolean searchMode = screen.state == ViewFilter.SEARCH;
        if (!searchMode.equals(screen.getViewModel().results.getValue())) {
            screen.getViewModel().results.setValue(searchMode);
        }
    }
}
