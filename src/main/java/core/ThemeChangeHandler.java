package core;

import android.content.res.ColorStateList;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.ui.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies a new wallpaper ColorPalette to the home screen; kind tells the call site. 24: the large
 * button in both its forms takes the palette's colours for accent-coloured controls (background,
 * and tint for its icon and text).
 */
public final class ThemeChangeHandler implements Function1 {

    public final HomeActivity activity;
    public final int kind;
    public final FabModel fabModel;

    public ThemeChangeHandler(HomeActivity activity, int kind, FabModel fabModel) {
        this.activity = activity;
        this.kind = kind;
        this.fabModel = fabModel;
    }

    @Override
    public Object invoke(Object value) {
        ColorPalette palette = (ColorPalette) value;
        ColorStateList background = ColorStateList.valueOf(palette.background);
        ColorStateList tint = ColorStateList.valueOf(palette.tint);
        FloatingActionButton fab = activity.getLargeFab();
        fab.setBackgroundTintList(background);
        fab.setImageTintList(tint);
        ExtendedFloatingActionButton extendedFab = activity.getLargeFabExtended();
        extendedFab.setBackgroundTintList(background);
        extendedFab.setTextColor(tint);
        extendedFab.setIconTint(tint);
        return Unit.INSTANCE;
    }
}
