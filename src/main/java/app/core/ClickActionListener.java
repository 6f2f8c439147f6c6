/*
 * Click handler that stores a position, a mode and the list's collaborators when it is created,
 * and on each click forwards all of them to ItemSource.onItemClick. The items list and selections
 * map are held as references, so onItemClick sees their contents as they stand at click time. The
 * clicked View itself is not passed on.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ClickActionListener implements View.OnClickListener {
    public final int position;
    public final TileBinder host;
    public final ArrayList items;
    public final ListSupplier config;
    public final LinkedHashMap selections;
    public final int mode;
    public final ChoiceSheet callback;
    public final ItemSource session;

    public ClickActionListener(int position, int mode, TileBinder host, ListSupplier config, ChoiceSheet callback, ItemSource session, ArrayList items, LinkedHashMap selections) {
        this.position = position;
        this.host = host;
        this.items = items;
        this.config = config;
        this.selections = selections;
        this.mode = mode;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = this.items;
        ListSupplier listSupplier = this.config;
        LinkedHashMap linkedHashMap = this.selections;
        ItemSource itemSource = this.session;
        int n = this.position;
        TileBinder tileBinder = this.host;
        ItemSource.onItemClick(this.mode, n, tileBinder, listSupplier, this.callback, itemSource, arrayList, linkedHashMap);
    }
}
