package dralalio.launcher.icon.icon_pack.anycons;

/**
 * The options of the Anycons icon styles, each style's options nested under its name. The styles
 * whose options Java callers name by their flat binary names (for example
 * {@code AnyconsConfig$Material$Thickness}) keep those enums as top-level classes beside this one.
 */
public final class AnyconsConfig {
    private AnyconsConfig() {
    }

    /** The Sticker style. */
    public static final class Sticker {
        private Sticker() {
        }

        /** The colours a sticker icon is drawn in. */
        public enum ColorPalette {
            APP_COLORS,
            OPAL
        }
    }
}
