package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/** The adapter of a plain list, as its header holders see it. */
public interface ListDelegate {

    /** A tap on the holder's view calls the action with the view and the item bound there. */
    void register(RecyclerView.ViewHolder holder, View view, Function2 action);
}
