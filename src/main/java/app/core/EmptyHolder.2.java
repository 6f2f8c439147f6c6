/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.core;

public final class EmptyHolder
{
}
