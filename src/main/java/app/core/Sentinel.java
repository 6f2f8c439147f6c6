/*
 * Declares no methods, so it can only serve as a type used to mark or tag values.
 */
package app.core;

public interface Sentinel {
}
