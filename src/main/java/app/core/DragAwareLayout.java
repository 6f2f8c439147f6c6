/*
 * Adjusts a grid policy's drag rules. For two item kinds, a move whose target is the dragged item
 * itself is cancelled, and full-span items may always be dragged; every other case is left to
 * GridPolicy.
 */
package app.core;

import android.content.Context;

public final class DragAwareLayout extends GridPolicy {
    public static final CompanionObject Companion = new CompanionObject();

    @Override
    public final boolean onMove(ViewHolderItem current, ViewHolderItem target, int fromX, int fromY, int toX, int toY) {
        if (target == current && (current instanceof MysticLauncher || current instanceof ShortcutItem)) {
            cancelDrag(current);
            return false;
        }
        return super.onMove(current, target, fromX, fromY, toX, toY);
    }

    @Override
    public final boolean canDrag(ViewHolderItem holder) {
        // Assumes every holder implements SpanProvider. The super check runs only for items that
        // are not full span.
        return ((SpanProvider) holder).isFullSpan() || super.canDrag(holder);
    }

    public DragAwareLayout(Context context) {
        super(context);
    }
}
