package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the taps on the icon shape sheet: a shape's key stores that shape, the reshape
 * switch's key (Integer.MIN_VALUE) flips reshaping. It starts from the stored state.
 */
public final class ShapeSelection implements Function1<Object, Unit> {
    public int shape;
    public boolean reshape;
    public final IconShapeController controller;

    public ShapeSelection(int shape, boolean reshape, IconShapeController controller) {
        this.shape = shape;
        this.reshape = reshape;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Object key) {
        IconShapeSettings settings = (IconShapeSettings) controller.settings;
        if (!(key instanceof Integer)) {
            return Unit.INSTANCE;
        }
        int value = (Integer) key;
        if (value == Integer.MIN_VALUE) {
            reshape = !reshape;
            settings.reshape = reshape;
        } else if (value != shape) {
            shape = value;
            settings.preferences.edit().putInt("dralalio.launcher.key.ICON_SHAPE", value).apply();
        }
        return Unit.INSTANCE;
    }
}
