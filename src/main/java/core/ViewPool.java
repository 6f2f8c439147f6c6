package core;

import android.view.View;

/** A stack of inflated views of one layout kept for reuse; size counts the filled slots. */
public final class ViewPool {

    /** How many views one pool keeps. */
    public static final int CAPACITY = 4;

    public final View[] views = new View[CAPACITY];
    public int size;
}
