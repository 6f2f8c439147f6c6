package app.core;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** A content observer whose kind says what a change does; 1: the themed icon controller reloads. */
public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object owner;

    public ContentChangeObserver(int kind, Object owner) {
        super(new Handler(Looper.getMainLooper()));
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (kind == 1) {
            ((ThemedIconController) owner).triggerIconReload();
        }
    }
}
