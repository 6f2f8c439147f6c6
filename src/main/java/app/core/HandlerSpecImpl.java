package app.core;

/**
 * The object behind HandlerSpec: the dependency module registers it and binds it to that type.
 */
public final class HandlerSpecImpl implements HandlerSpec {
}
