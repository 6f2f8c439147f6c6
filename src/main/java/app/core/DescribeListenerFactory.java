package app.core;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

/** Keeps the last few preview drawables made, by their drawable resource (Android's LruCache). */
public final class DescribeListenerFactory extends LruCache<Integer, Drawable> {
    public DescribeListenerFactory(int maxSize) {
        super(maxSize);
    }
}
