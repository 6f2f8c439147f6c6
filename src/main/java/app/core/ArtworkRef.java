package app.core;

/** The artwork a media card took from its palette; dropped when the palette changes. */
public final class ArtworkRef {
}
