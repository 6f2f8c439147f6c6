/*
 * Small value pair of an enabled flag and a count, with a shared disabled zero default and two
 * constructors that take the same values in opposite order.
 */
package app.core;

public final class CountLimit {
	public static final CountLimit DEFAULT = new CountLimit(false, 0);
	public final int count;
	public final boolean enabled;
	/**
	 * The int-first overload stores the same fields as the boolean-first one, so both argument
	 * orders produce equal content.
	 */
	public CountLimit(int i, boolean z){
		count = i;
		enabled = z;
	}
	public CountLimit(boolean z, int i){
		enabled = z;
		count = i;
	} 
}
