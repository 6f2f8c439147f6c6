package core;

import app.core.ListenerList;

import java.util.List;

/**
 * The app icon size in pixels. HomeActivity sets {@link #iconSize} and calls
 * {@link #notifyIconSizeChanged()} when the size it computes differs.
 */
public final class IconSizeProviderImpl implements IconSizeProvider {

    /** Told when the icon size changes. */
    public interface Listener {
        void onIconSizeChanged(float iconSize);
    }

    public float iconSize;
    public final ListenerList listeners = new ListenerList();

    /** Walks the listeners from last to first, so one may remove itself while being told. */
    public void notifyIconSizeChanged() {
        List items = listeners.items;
        for (int index = items.size() - 1; index >= 0; index--) {
            ((Listener) items.get(index)).onIconSizeChanged(iconSize);
        }
    }
}
