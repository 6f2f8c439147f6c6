package app.core;

/** An icon pack the app's icons can come from. */
public interface IconPack {
    /** A notice the pack asks to show beside its options; null where it has none. */
    CharSequence getNotice();

    /** The pack's icons, by category. */
    IconPackIndex getIndex();

    /** Which pack this is. */
    PackIdentity getIdentity();

    /** Gives the app of entry the pack's icon iconId in place of the icon it has. */
    void setCustomIcon(AppEntry entry, String iconId);
}
