package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an expanded (popup) notification tile: those of {@link ViewHolder} plus its icon,
 * big picture, conversation rows and action chips.
 */
public final class ViewHolderRef extends ViewHolder {
    public final View rootView;
    public final ImageView iconView;
    public final ImageView pictureView;
    public final ViewGroup conversationContainer;
    public final ViewGroup actionsContainer;

    public ViewHolderRef(View rootView, TextView headerView, TextView titleView, TextView textView,
                         TextView subtextView, ImageView iconView, ImageView pictureView,
                         ViewGroup conversationContainer, ViewGroup actionsContainer) {
        super(headerView, titleView, textView, subtextView);
        this.rootView = rootView;
        this.iconView = iconView;
        this.pictureView = pictureView;
        this.conversationContainer = conversationContainer;
        this.actionsContainer = actionsContainer;
    }
}
