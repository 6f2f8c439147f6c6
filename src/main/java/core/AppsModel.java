package core;

import app.core.PaletteStateHolder;

/**
 * The installed apps as the home screen shows them: {@link #appsState} holds the current list and
 * {@link #loadingState} whether a load is running. HomeActivity observes both.
 */
public final class AppsModel {

    public final PaletteStateHolder appsState = new PaletteStateHolder();
    public final PaletteStateHolder loadingState = new PaletteStateHolder(Boolean.FALSE);
}
