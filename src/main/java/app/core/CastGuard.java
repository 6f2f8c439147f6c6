package app.core;

/** A type the module resolves before its failing definition (ComponentFactory2 case 12). */
public interface CastGuard {
}
