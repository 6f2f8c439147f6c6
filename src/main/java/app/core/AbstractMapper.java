/*
 * Base type for mappers that turn an Input into an arbitrary result object.
 */
package app.core;

public abstract class AbstractMapper {
    public abstract Object apply(Input input);
}
