package app.core;

/** The view holder of a media card, which its artwork is loaded into. */
public interface MediaCardView {
}
