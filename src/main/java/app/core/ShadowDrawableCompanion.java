package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import dralalio.launcher.R;

/** Gives a drawable the shadow that text on the wallpaper has (the theme's shadow colour, shadow_dy below). */
public final class ShadowDrawableCompanion {

    private ShadowDrawableCompanion() {
    }

    /**
     * The icon over a copy of itself in the shadow colour, moved down by shadow_dy times scale;
     * a fully transparent shadow colour gives the icon alone.
     */
    public static Drawable withShadow(Drawable icon, Context context, float scale, int shadowColor) {
        Drawable.ConstantState state = icon.getConstantState();
        if (android.graphics.Color.alpha(shadowColor) == 0 || state == null) {
            return icon;
        }
        Drawable shadow = DrawableTints.wrap(state.newDrawable(context.getResources()).mutate());
        DrawableTints.setTint(shadow, shadowColor);
        int dy = Math.round(context.getResources().getInteger(R.integer.shadow_dy) * context.getResources().getDisplayMetrics().density * scale);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {shadow, icon});
        // The shadow keeps the icon's size: moved down, not squeezed.
        layers.setLayerInset(0, 0, dy, 0, -dy);
        return layers;
    }
}
