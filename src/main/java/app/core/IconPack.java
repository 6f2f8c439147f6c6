package app.core;

/** An icon pack the app's icons can come from. */
public interface IconPack {
    /** A notice the pack asks to show beside its options; null where it has none. */
    CharSequence getNotice();
}
