package app.core;

/** RotatedSquareDrawable's companion; it holds no members of its own. */
public final class RotatedSquareDrawableCompanion {

    RotatedSquareDrawableCompanion() {
    }
}
