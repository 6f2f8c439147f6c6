/*
 * Declares an empty abstract base class that carries no fields or methods.
 */
package app.core;

public abstract class BaseHolder {}
