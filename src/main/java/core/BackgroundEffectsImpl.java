package core;

import app.core.PaletteStateHolder;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/**
 * The background effects, shared by the activities: they render while at least one activity's
 * BackgroundController is on. The controllers are held weakly, so a destroyed activity's
 * controller does not stay alive here.
 */
public final class BackgroundEffectsImpl implements BackgroundEffects, BackgroundController.Listener {

    /** Whether the effects render now (Boolean); set on the main thread. */
    public final PaletteStateHolder renderer = new PaletteStateHolder(Boolean.FALSE);
    public final List<Reference<BackgroundController>> controllers = new ArrayList<>();

    /** A controller turned off leaves the renderer on while another one is still on. */
    @Override
    public void onActiveChanged(BackgroundController controller) {
        boolean anyActive = false;
        for (Reference<BackgroundController> reference : controllers) {
            BackgroundController each = reference.get();
            if (each != null && each.active) {
                anyActive = true;
                break;
            }
        }
        if (!Boolean.valueOf(anyActive).equals(renderer.getValue())) {
            renderer.setValue(anyActive);
        }
    }
}
