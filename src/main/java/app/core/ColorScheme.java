package app.core;

/** The item sheet's model as the module resolves it ({@link ItemSheetViewModel}). */
public interface ColorScheme {
}
