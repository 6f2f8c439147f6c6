package app.core;

/**
 * The handler as bound on its definition in the injector (HandlerSpecImpl); users resolve it by
 * this type.
 */
public interface HandlerSpec {
}
