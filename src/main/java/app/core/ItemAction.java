package app.core;

import android.content.Intent;

import java.util.ArrayList;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import kotlin.Unit;
import kotlin.text.Regex;

/**
 * One action class for several small actions of the wallpaper collection screen; the kind selects
 * the action and the target is the screen.
 * Kind 0: Back on the list: expanded categories fold up, else the screen closes.
 * Kind 1: Back on the expanded wallpaper preview: it collapses.
 * Kind 2: the "External wallpapers" link: the system's wallpaper choosers.
 * Kind 4: a check on a text-input dialog's text (the invoke argument): something other than blanks
 * is typed (the argument, the text shown before, may be typed again).
 * Kind 7: the first match of the target (a {@link SafePattern}) in the argument text, or null.
 * Kind 10: a tap on a tile of a tile sheet's row: the target (a {@link TileHandler}) takes the
 * tile's result, the argument.
 * Kind 11: the pen tile of a tile sheet that offers no icons: the target (a {@link TileListDelegate})
 * opens the custom icon page of its app over the argument, the screens' navigator.
 */
public final class ItemAction implements SheetTileListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ItemAction(Object target, int kind) {
        this(target, kind, null);
    }

    public ItemAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    /** An action of a kind that needs no target, only its argument. */
    public ItemAction(int kind, Object argument) {
        this(null, kind, argument);
    }

    /** Runs the action as a tap does, with no argument of its own. */
    public void run() {
        invoke(null);
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 4) {
            return argument != null && !argument.toString().trim().isEmpty();
        }
        if (kind == 7) {
            return new Regex(((SafePattern) target).nativePattern).find((CharSequence) this.argument, 0);
        }
        if (kind == 10) {
            ((TileHandler) target).onResult((ResultPair) this.argument);
            return Unit.INSTANCE;
        }
        if (kind == 11) {
            ((TileListDelegate) target).openIconEditor((ScreenNavigator) this.argument);
            return Unit.INSTANCE;
        }
        WallpaperCollectionActivity activity = (WallpaperCollectionActivity) target;
        switch (kind) {
            case 0:
                WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
                if (adapter.selectedIds.isEmpty()) {
                    activity.finish();
                } else {
                    for (Object id : new ArrayList<Object>(adapter.selectedIds)) {
                        adapter.setIdSelected((String) id, false);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                activity.collapseWallpaper();
                return Unit.INSTANCE;
            case 2:
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                        activity.getText(R.string.wallpaper_collection_external_wallpapers)));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown item action " + kind);
        }
    }
}
