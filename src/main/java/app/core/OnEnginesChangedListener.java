/*
 * One-method callback interface whose `onComplete` takes no arguments and returns nothing.
 */
package app.core;

public interface OnEnginesChangedListener {
    void onComplete();
}
