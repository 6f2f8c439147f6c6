package app.core;

import dralalio.launcher.R;

/**
 * Offers the icon shapes (1: the system's shape, 2: circle, 3: squircle, 4: rounded rectangle)
 * for the current icon pack and keeps the choice in its {@link IconShapeSettings}.
 */
public final class IconShapeController {
    public final Object iconPack;
    public final Object settings;

    public IconShapeController(IconPack iconPack, IconShapeSettings settings) {
        this.iconPack = iconPack;
        this.settings = settings;
    }

    /** The name of the shape. */
    public static int labelFor(int shape) {
        switch (shape) {
            case 1:
                return R.string.icon_shape_system;
            case 2:
                return R.string.icon_shape_circle;
            case 3:
                return R.string.icon_shape_squircle;
            case 4:
                return R.string.icon_shape_rounded_rectangle;
            default:
                throw new IllegalArgumentException("Unknown icon shape " + shape);
        }
    }
}
