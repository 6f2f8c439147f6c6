/*
 * Empty final class with no members, carrying no data or behavior.
 */
package app.core;

public final class EmptyMarker {}
