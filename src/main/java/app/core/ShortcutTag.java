/*
 * Empty tag interface with no members.
 */
package app.core;

public interface ShortcutTag {}
