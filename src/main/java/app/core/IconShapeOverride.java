package app.core;

/**
 * The icon shape a theme sets in place of the user's choice (null in {@code ThemeSettings}: none);
 * the shapes are those of the icon shape sheet ({@link IconShapeController}) less the system's.
 */
public enum IconShapeOverride {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_RECTANGLE
}
