/*
 * Declares an abstract type with no members or behaviour.
 */
package app.core;

public abstract class EmptyBase {}
