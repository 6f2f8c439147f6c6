/*
 * Declares an empty abstract base type with no fields, methods or constructors.
 */
package app.core;

public abstract class BaseEntity {
}
