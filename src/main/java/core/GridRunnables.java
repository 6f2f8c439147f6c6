package core;

import app.core.GridHolder;

/** Work posted to the home grid's RecyclerView; kind 29 scrolls the grid back to its top. */
public final class GridRunnables implements Runnable {

    public final int kind;
    public final GridHolder grid;

    public GridRunnables(int kind, GridHolder grid) {
        this.kind = kind;
        this.grid = grid;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                grid.recyclerView.scrollToPosition(0);
                return;
            default:
                throw new IllegalArgumentException("Unknown grid runnable kind " + kind);
        }
    }
}
