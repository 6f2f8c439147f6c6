package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a view item's view, made by its {@link ViewItemFactory} (its context and callback). */
public final class ViewItemPresenter extends RecyclerView.ViewHolder {
    public final ViewItemFactory factory;

    public ViewItemPresenter(ViewItemFactory factory, View item) {
        super(item);
        this.factory = factory;
    }
}
