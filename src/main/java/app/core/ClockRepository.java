package app.core;

/**
 * The repository of home items as the injector hands it out: it is bound as an extra type of the
 * resolver definition, and users cast it back to DefinitionResolver for its work.
 */
public interface ClockRepository extends AppContext {
}
