package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

/** Makes the holders of an ItemAdapter: a header, an app tile or an app drawer row, by view type. */
public final class ViewHolderFactory {
    public final ItemAdapter adapter;
    public final NetworkClient networkClient;

    public ViewHolderFactory(ItemAdapter adapter, NetworkClient networkClient) {
        this.adapter = adapter;
        this.networkClient = networkClient;
        adapter.viewHolderFactory = this;
    }

    public TileHolder create(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HeaderListItem.VIEW_TYPE) {
            // No callback: it is only told of the views of expanded holders.
            return new TileHolder(null, inflater.inflate(R.layout.tile_header, parent, false), false);
        }
        View view = inflater.inflate(R.layout.tile_app, parent, false);
        // The app drawer's rows (ItemRow, view type 4) show their item's label.
        TileHolder holder = viewType == 4 ? new LabelHolder(null, view, false) : new TileHolder(null, view, false);
        view.setOnClickListener(clicked -> adapter.onItemClick(holder));
        return holder;
    }
}
