package app.core;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

/**
 * What the change-icon sheet is opened with: the app, the icons offered for it, the screen that
 * opens the icon editor when none are offered, and the opener's wait for the pick. The opener
 * awaits pending in its scope and applies the icon it is completed with (null: the app's own).
 */
public final class IconSheetArgs {
    public final App app;
    public final ScreenNavigator screen;
    public final List<ResultPair> icons;
    /** The opener's scope, where the picked icon is handed over. */
    public final CoroutineScope scope;
    /** The opener's wait for the picked icon; cleared once the pick is handed over. */
    public CompletableDeferred<ResultPair> pending;

    public IconSheetArgs(App app, ScreenNavigator screen, List<ResultPair> icons, CoroutineScope scope,
            CompletableDeferred<ResultPair> pending) {
        this.app = app;
        this.screen = screen;
        this.icons = icons;
        this.scope = scope;
        this.pending = pending;
    }

    /** The app whose icon changes: its item and the name the sheet's title shows. */
    public static final class App {
        public final BaseIconLoader item;
        public final String appName;

        public App(BaseIconLoader item, String appName) {
            this.item = item;
            this.appName = appName;
        }
    }
}
