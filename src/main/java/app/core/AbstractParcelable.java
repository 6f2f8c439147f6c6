/*
 * Fixes describeContents at zero for every subclass, which cannot override it.
 */
package app.core;

public abstract class AbstractParcelable implements ParcelableItem {
    @Override
    public final int describeContents() {
        return 0;
    }
}
