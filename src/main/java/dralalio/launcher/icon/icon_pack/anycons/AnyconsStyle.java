package dralalio.launcher.icon.icon_pack.anycons;

/**
 * The Anycons icon styles, one for each style of {@link AnyconsConfig}; a style's name is how a
 * stored selection key names it.
 */
public enum AnyconsStyle {
    MATERIAL,
    STICKER,
    DOTS,
    OUTLINE,
    OUTLINE_CHROMA,
    WATERCOLOR,
    MARBLE,
    /** No drawn style: the apps' own icons (PlainSelection). */
    PLAIN,
    /** Colour marbling, which no config draws yet: its selection is not offered. */
    COLOR_MARBLING
}
