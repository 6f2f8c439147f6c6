package core;

import app.core.PaletteStateHolder;

/**
 * The home screen's large floating button: {@link #fabState} is what the button shows (plain or
 * extended), {@link #tintState} the tint the background tint view takes. HomeActivity binds both.
 */
public final class FabModel {

    public final PaletteStateHolder fabState = new PaletteStateHolder();
    public final PaletteStateHolder tintState = new PaletteStateHolder();
}
