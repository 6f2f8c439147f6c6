/*
 * Holds four shared static descriptors built once at class load, each wrapping a constant in a
 * TimeRangeSource. The three TimeRange values pass 1 and 56 as arguments and differ only in their
 * third argument: 12, 31 or 7.
 */
package app.core;

public abstract class FieldDescriptors {
	public static final TimeRangeWithStep pathDescriptor =
		new TimeRangeWithStep(new TimeRangeSource(PathConstants.VALUE),null,14);
	public static final TimeRange intDescriptor =
		new TimeRange(new TimeRangeSource(IntConstants.VALUE),1,12,null,56);
	public static final TimeRange longDescriptor =
		new TimeRange(new TimeRangeSource(LongConstants.VALUE),1,31,null,56);
	public static final TimeRange stringDescriptor =
		new TimeRange(new TimeRangeSource(StringConstants.VALUE),1,7,null,56);
}
