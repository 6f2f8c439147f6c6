package app.core;

import android.view.View;

/** The views of an expandable entry's row: its root and the content that unfolds. */
public final class EntryViewBinding {
    public final View root;
    public final View content;

    public EntryViewBinding(View root, View content) {
        this.root = root;
        this.content = content;
    }
}
