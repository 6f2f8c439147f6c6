package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Whether the home grid keeps a margin at its sides: on tablets it does. */
public class GridMarginPolicy {

    public boolean shouldUseMargin(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
