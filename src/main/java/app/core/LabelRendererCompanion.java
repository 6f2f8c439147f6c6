package app.core;

/**
 * The companion object of ScrollbarDelegate; it holds no members.
 */
public final class LabelRendererCompanion {}
