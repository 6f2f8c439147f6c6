package app.core;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's shape appearances. */
public final class AppearanceModels {
    private AppearanceModels() {
    }

    /** A builder of the shape that the style shapeAppearanceResId and its overlay give. */
    public static ShapeAppearanceModel.Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        return ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId);
    }
}
