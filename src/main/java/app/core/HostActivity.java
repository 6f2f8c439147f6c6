package app.core;

import android.content.Context;

/**
 * The screen a dialog or sheet shows on: its context, and its texts read through that context.
 */
public class HostActivity {
    public final Context context;

    public HostActivity(Context context) {
        this.context = context;
    }

    public final CharSequence getText(int resId) {
        return context.getText(resId);
    }
}
