package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list view holder; {@code view} is its item view. */
public abstract class ViewHolderItem extends RecyclerView.ViewHolder {
    public final View view;

    public ViewHolderItem(View view) {
        super(view);
        this.view = view;
    }
}
