/*
 * View holder that keeps the item view's context and supplies its Koin instance from QueueUtils.
 * When built as an expanded view, it reports the view to the callback as added and then at once as
 * removed.
 */
package app.core;

import android.content.Context;
import android.view.View;

import org.koin.core.Koin;

public class TileHolder extends ViewHolderItem implements ScopeOwner {

    public static final ViewHolderCompanion Companion = new ViewHolderCompanion();

    public final Context context;

    public TileHolder(ViewCallback callback, final View itemView, boolean isExpandedView) {
        super(itemView);
        context = itemView.getContext();
        if (isExpandedView) {
            callback.onViewAdded(this, itemView);
            callback.onViewRemoved(this, itemView);
        }
    }

    public boolean isDetailView() {
        // Decided only by whether the runtime type is ShortcutItem.
        return this instanceof ShortcutItem;
    }

    @Override
    public final Koin getKoin() {
        return QueueUtils.results();
    }

    @Override
    public String toString() {
        return "Vh()";
    }
}
