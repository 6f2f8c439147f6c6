package app.core;

/**
 * The launcher's component (what its screens are built from), as the dependency module binds it;
 * users resolve it by this type and hand it on.
 */
public interface LauncherComponent {
}
