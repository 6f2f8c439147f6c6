package app.core;

/** The media card's companion object (it holds no members of its own). */
public final class MediaCardCompanion {
}
