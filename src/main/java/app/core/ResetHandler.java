package app.core;

/**
 * The reset handler of the dependency module: built without arguments, resolved by this type and
 * also bound as a secondary type of another definition.
 */
public class ResetHandler {
}
