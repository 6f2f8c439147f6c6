package app.core;

/** Told when a settings row is tapped; returns true when it consumed the tap. */
public interface ClickListener {
    boolean handle(PreferenceViewHolder holder);
}
