package app.core;

/** The companion object of ItemOptionsSheet. */
public final class ItemOptionsSheetCompanion {
}
