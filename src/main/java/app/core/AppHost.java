package app.core;

import android.content.Context;

/** The screen that shows a wallpaper holder; its context renders the holder's drawables. */
public interface AppHost {
    Context getContext();
}
