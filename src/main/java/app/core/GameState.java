package app.core;

import java.util.ArrayList;

/**
 * Score and time of one round of the arcade game: {@link #progress} is the time left out of
 * {@link #maxProgress}; a point refills it. Each change is told to the {@link #listeners}.
 */
public final class GameState {

    /** Told each change of the score or of the time left. */
    public interface Listener {
        void onGameStateChanged(GameState state);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final float maxProgress;
    public float progress;
    public int score;

    public GameState(float maxProgress) {
        this.maxProgress = maxProgress;
        this.progress = maxProgress;
    }

    /** One point more, and the time is full again. */
    public void addPoint() {
        score++;
        progress = maxProgress;
        notifyListeners();
    }

    /** Sets the time left, kept between 0 and {@link #maxProgress}. */
    public void setProgress(float progress) {
        this.progress = Math.max(0.0F, Math.min(maxProgress, progress));
        notifyListeners();
    }

    // From the last added, so a listener may remove itself while it is told.
    private void notifyListeners() {
        for (int index = listeners.size() - 1; index >= 0; index--) {
            listeners.get(index).onGameStateChanged(this);
        }
    }
}
