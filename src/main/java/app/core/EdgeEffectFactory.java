/*
 * Abstract factory that builds an EdgeEffect for a given RecyclerView and direction value.
 */
package app.core;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EdgeEffectFactory {
    public abstract EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction);
}
