package core;

import android.app.Activity;

import app.core.ListenerList;

import java.util.List;

/**
 * One activity's switch for the background effects: the activity turns it on while it is shown
 * and off when stopped or destroyed; the effects listen to it.
 */
public final class BackgroundController {

    /** Told when a controller is turned on or off. */
    public interface Listener {
        void onActiveChanged(BackgroundController controller);
    }

    public final Activity activity;
    /** The effects' render state the controller drives (see BackgroundEffectsImpl). */
    public final app.core.PaletteStateHolder renderer;
    public final ListenerList listeners = new ListenerList();
    public boolean active;

    public BackgroundController(Activity activity, app.core.PaletteStateHolder renderer) {
        this.activity = activity;
        this.renderer = renderer;
    }

    /**
     * Turns the controller on or off and the renderer with it; listeners hear only of a real
     * change. The activity turns it on before the effects listen, so the renderer is set here
     * rather than left to them.
     */
    public void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        renderer.setValue(active);
        List items = listeners.items;
        for (int index = items.size() - 1; index >= 0; index--) {
            ((Listener) items.get(index)).onActiveChanged(this);
        }
    }
}
