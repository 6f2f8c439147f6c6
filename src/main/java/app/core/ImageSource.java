package app.core;

import android.content.Context;

/** Where an image target's drawable comes from: loads the drawable a request refers to. */
public interface ImageSource {
    /** The drawable for ref, or null when there is none. */
    Object loadDrawable(Object ref, Context context);
}
