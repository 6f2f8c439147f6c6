package dralalio.launcher.icon.icon_pack.anycons;

import android.content.Context;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

/** The stroke width Anycons icons are drawn with; W17 is 1.7 dp. */
public enum AnyconsStrokeWidth {
    W17(R.style.AnyconsStrokeW17);

    private final int styleRes;

    AnyconsStrokeWidth(int styleRes) {
        this.styleRes = styleRes;
    }

    /** A context whose theme gives the icons drawn through it this stroke width. */
    public final Context getStrokeContext(Context context) {
        return new ContextThemeWrapper(context, styleRes);
    }
}
