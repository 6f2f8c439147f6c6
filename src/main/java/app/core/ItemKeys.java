/*
 * Exposes one shared KeySet built once from five short key strings.
 */
package app.core;

public abstract class ItemKeys {
    public static final KeySet keys = KeySet.of("nm", "p", "s", "hd", "d");
}
