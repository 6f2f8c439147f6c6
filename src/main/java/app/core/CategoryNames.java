package app.core;

/**
 * The owner of the lookup that turns an app's category flag into its readable name
 * ({@link WriteAction} case 20); the lookup itself needs nothing of it.
 */
public final class CategoryNames {
}
