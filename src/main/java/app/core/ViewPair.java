package app.core;

import android.view.View;

/** Two views that fade in together. */
public final class ViewPair {
    public final View first;
    public final View second;

    public ViewPair(View first, View second) {
        this.first = first;
        this.second = second;
    }
}
