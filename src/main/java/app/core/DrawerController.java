package app.core;

import android.content.Context;

/** Makes the rows of the launcher's own entries in the item options sheet (the floating button's, Pro), and formats a tile sheet's rows. */
public final class DrawerController implements TileRenderer {
    public final Context context;

    public DrawerController(Context context) {
        this.context = context;
    }

    /**
     * A row of the kind with its icon, its title (the text given, else the resource's) and its
     * summary (the text given, else the resource's, none for 0), with a fresh list id. defaults
     * holds Kotlin's default-argument bits of the arguments left out.
     */
    public static ActionItem createItem(DrawerController controller, LauncherActionType type, int iconRes, int titleRes,
            CharSequence title, int summaryRes, CharSequence summary, int defaults) {
        Context context = controller.context;
        CharSequence label = title != null ? title : context.getText(titleRes);
        CharSequence text = summary != null ? summary : summaryRes != 0 ? context.getText(summaryRes) : null;
        return new ActionItem(type, IdCounter.counter.getAndIncrement(), iconRes, label, text, null);
    }
}
