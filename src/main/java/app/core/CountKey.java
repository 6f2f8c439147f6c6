/*
 * Key whose count is fixed at 2, so any two CountKey instances are equal and share one hash code.
 */
package app.core;

public final class CountKey
extends KeyBase {
    public final int count = 2;

    public CountKey() {
        // Passes END_OF_DAY and the same value, 2, to KeyBase.
        super(TimeBounds.END_OF_DAY, 2, null);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CountKey) {
            int n = ((CountKey)object).count;
            if (this.count == n) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Checks.hashInt(this.count);
    }
}
