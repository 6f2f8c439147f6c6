package core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import app.core.DataStore;
import app.core.DataStoreImpl;
import app.core.ListenerList;

import java.util.List;

/**
 * The home screen's window state: the last insets HomeActivity received, the keyboard height, the
 * window height and the toolbar and padding sizes laid out from them. HomeActivity writes the
 * values and walks {@link #listeners} (InsetsListener) when they change.
 */
public final class InsetsControllerImpl extends DataStoreImpl implements InsetsController, DataStore {

    public final Context context;
    public final SharedPreferences preferences;
    public final ListenerList listeners = new ListenerList();

    public InsetsSnapshot lastInsets;
    public Insets systemInsets = Insets.NONE;
    public Insets gestureInsets = Insets.NONE;
    public int imeHeight;
    public float density;
    public int height;
    public int toolbarMarginVertical;
    public int toolbarHeight;
    public int topPadding;
    public int favoritesTopPadding;

    /** Follows the keyboard while it slides in or out, so listeners see each step of its height. */
    public final WindowInsetsAnimationCompat.Callback insetsAnimationCallback =
            new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                @Override
                public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running) {
                    int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                    if (ime != imeHeight) {
                        imeHeight = ime;
                        List items = listeners.items;
                        for (int index = items.size() - 1; index >= 0; index--) {
                            ((InsetsListener) items.get(index)).onImeHeightChanged();
                        }
                    }
                    return insets;
                }
            };

    public InsetsControllerImpl(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** Top margin of the search toolbar: below the status bar by the vertical toolbar margin. */
    @Override
    public int getToolbarTopMargin() {
        return systemInsets.top + toolbarMarginVertical;
    }

    @Override
    public int getToolbarHeight() {
        return toolbarHeight;
    }

    /**
     * Padding above the list: the status bar, the toolbar and its margins above and below, but never
     * more than half the window so a short window keeps room for the list.
     */
    public int computeTopPadding(int height, int statusBarHeight) {
        int padding = statusBarHeight + toolbarMarginVertical * 2 + toolbarHeight;
        return Math.min(padding, height / 2);
    }

    /** Height the favorites may move down by: the window less the top padding and the bottom inset. */
    public int availableFavoritesSpace() {
        return Math.max(0, height - topPadding - Math.max(systemInsets.bottom, gestureInsets.bottom));
    }

    /** Keeps the favorites padding between 0 and the available space. */
    public int coerceFavoritesPadding(int padding) {
        return Math.max(0, Math.min(padding, availableFavoritesSpace()));
    }
}
