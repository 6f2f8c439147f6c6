package app.core;

/** SectionedListBuilder's companion object (it holds nothing of its own). */
public final class SectionedListBuilderCompanion {
}
