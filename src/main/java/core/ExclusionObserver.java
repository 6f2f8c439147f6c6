package core;

import androidx.lifecycle.Observer;

import app.core.ScrollbarOverlay;

/**
 * Hands an observed value to a GestureExclusionUpdater and has it update; kind 0: the
 * scrollbar's overlay, kind 1: the page.
 */
public final class ExclusionObserver implements Observer {

    public final GestureExclusionUpdater updater;
    public final int kind;

    public ExclusionObserver(GestureExclusionUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            updater.overlay = (ScrollbarOverlay) value;
        } else {
            updater.page = (Page) value;
        }
        updater.update();
    }
}
