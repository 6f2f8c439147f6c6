package app.core;

/** Sizes the icons the item options sheet shows; HomeController holds it. */
public interface IconSizer {
}
