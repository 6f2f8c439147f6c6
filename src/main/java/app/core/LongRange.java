/*
 * Inclusive range of longs in which any range with first greater than last counts as empty. All
 * empty ranges are equal to one another and hash to -1, whatever their bounds.
 */
package app.core;

public final class LongRange extends LongRangeBase {
	public static final LongRange EMPTY = new LongRange(1, 0);

	public final boolean isEmpty() {
		return first > last;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof LongRange)) {
			return false;
		}
		// Bounds are compared unless both ranges are empty, so 5..3 equals EMPTY, whose bounds are
		// 1..0.
		if (!isEmpty() || !((LongRange) obj).isEmpty()) {
			LongRange longRange = (LongRange) obj;
			if (first != longRange.first || last != longRange.last) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		if (isEmpty()) {
			return -1;
		}
		return (int) ((((first ^ (first >>> 32)) * 31L) + (last ^ (last >>> 32))) & -1);
	}

	@Override
	public final String toString() {
		return first + ".." + last;
	}

	public LongRange(long first, long last) {
		super(first, last);
	}
}
