package app.core;

import android.view.View;

/** The feedback the list's scrollbar gives when the finger lets go of it. */
public interface AppDrawerGroup extends NetworkClient {

    void releaseScrollbar(View scrollbar);
}
