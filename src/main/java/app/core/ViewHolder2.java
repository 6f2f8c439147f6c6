package app.core;

import android.content.Context;

/** The holder of a help row; its clicks open the row's help page through its context. */
public class ViewHolder2 {
    public final Context context;

    public ViewHolder2(Context context) {
        this.context = context;
    }
}
