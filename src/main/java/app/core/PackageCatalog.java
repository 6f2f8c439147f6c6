package app.core;

/** The catalogue of installed packages as the module resolves it; the private space's guard holds it. */
public interface PackageCatalog {
}
