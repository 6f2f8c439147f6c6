package app.core;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * What the settings' home rows (ClickHandler2) work with: the home screen's sheet context, the
 * result codes they dispatch to whoever observes {@link #count}, and the context their events are
 * reported in.
 */
public final class HomeOwner {
    public final LauncherContext context;
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
    public final Context tracker;

    public HomeOwner(LauncherContext context, Context tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}
