/*
 * Item delegate for ViewHolderType that builds a ViewItemPresenter for each item view and passes
 * itself along with the view; getContext returns the ContextThemeWrapper given at construction.
 */
package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewItemFactory extends ItemDelegate
{
    public final ConfigMarker callback;
    public final ContextThemeWrapper context ;
    public ViewItemFactory( final ContextThemeWrapper context, final ConfigMarker callback )
    {
        super( ViewHolderType.class );
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Context getContext() { return this.context; }

    @Override
    public final ViewHolder createViewHolder( final View item, final int pageSize ) { return new ViewItemPresenter( this, item );  }

}
