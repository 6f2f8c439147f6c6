package app.core;

/**
 * A database that schema migrations run against; SwitchingProvider case 11 hands one out as the
 * single-element list of databases to migrate.
 */
public interface MigrationDatabase {
}
