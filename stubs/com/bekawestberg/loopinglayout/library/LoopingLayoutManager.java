// Stand-in for com.bekawestberg.loopinglayout.library.LoopingLayoutManager (the looping-layout library, served by no registry): only the field the app reaches by reflection.
package com.bekawestberg.loopinglayout.library;

/** A RecyclerView layout manager whose list loops; the app reads only its extra layout space. */
public class LoopingLayoutManager {
    /** The space, in pixels, laid out beyond each end of the visible area. */
    private int extraLayoutSpace;
}
