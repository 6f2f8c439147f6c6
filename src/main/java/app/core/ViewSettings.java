/*
 * Immutable bundle of view layout values (mode, visibility, four edges, padding, gravity, flags)
 * plus a sparse array of entries, all set once in the constructor.
 */
package app.core;

import android.util.SparseArray;

public final class ViewSettings {
    public final int mode;
    public final boolean visible;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int padding;
    public final int gravity;
    public final int flags;
    public final SparseArray entries;

    public ViewSettings(int mode, boolean visible, int left, int top, int right, int bottom, int padding, int gravity, int flags, SparseArray entries) {
        this.mode = mode;
        this.visible = visible;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.padding = padding;
        this.gravity = gravity;
        this.flags = flags;
        // Stores the caller's array reference directly, so later changes to it show through here.
        this.entries = entries;
    }
}
