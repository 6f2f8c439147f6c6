package app.core;

/**
 * Builds a definition's instance from the container it resolves dependencies from and the
 * parameters of the lookup (a Koin definition's lambda).
 */
public interface InstanceFactory {
    Object create(Object container, Object parameters);
}
