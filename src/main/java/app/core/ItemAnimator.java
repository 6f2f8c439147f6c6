package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

/**
 * RecyclerView's default item animator, which also keeps the holders whose change animations
 * are running (animations) and counts them as running.
 */
public class ItemAnimator extends DefaultItemAnimator {
    public final ArrayList<ViewHolderItem> animations = new ArrayList<>();

    /** Tells the list that the animation of this holder ended. */
    public final void dispatchAnimFinished(ViewHolderItem holder) {
        dispatchAnimationFinished(holder);
    }

    /** Tells the list that all animations ended, once none is running any more. */
    public final void dispatchFinished() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean isRunning() {
        return !this.animations.isEmpty() || super.isRunning();
    }
}
