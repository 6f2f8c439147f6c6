package dralalio.launcher.icon.icon_pack.anycons;

/**
 * The options of the Anycons icon styles. The options that Java callers name by their flat binary
 * names (for example {@code AnyconsConfig$Material$Thickness}) are top-level classes beside this
 * one; the Dots style, which only Kotlin callers name, keeps its config and options nested here.
 */
public abstract class AnyconsConfig {
    private AnyconsConfig() {
    }

    /** The Dots style: one shape for every dot, in one colour palette. */
    public static final class Dots extends AnyconsConfig {
        private final Shape shape;
        private final ColorPalette colorPalette;

        public Dots(Shape shape, ColorPalette colorPalette) {
            this.shape = shape;
            this.colorPalette = colorPalette;
        }

        public Shape getShape() {
            return shape;
        }

        public ColorPalette getColorPalette() {
            return colorPalette;
        }

        /** The shape of the dots. */
        public enum Shape implements AnyconsConfig$AnyconsVariant {
            DOT,
            SECTOR,
            CIRCLE;

            /** The option is stored under its constant's name. */
            @Override
            public String getSerialized() {
                return name();
            }
        }

        /** The colours the dots are drawn in. */
        public enum ColorPalette implements AnyconsConfig$AnyconsVariant {
            APP_COLORS;

            /** The option is stored under its constant's name. */
            @Override
            public String getSerialized() {
                return name();
            }
        }
    }
}
