/*
 * Pairs a host object with a package name and, through execute(), refreshes that host. For a
 * KustomHost it reloads the database, the access-key flag and the locales; for an AppEdgeHost it
 * updates the connection. The mode set by the constructor picks both the package name and the cast
 * used in execute(). Lombok's generated constructor takes only packageName, and the two public
 * constructors chain to it.
 */
package app.core;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class PackageTarget {
    // A KustomHost for modes 0 and 1, otherwise an AppEdgeHost.
    public Object target;
    /** 0 or 1 for a KustomHost, 2 for an AppEdgeHost. */
    public int mode;
    /** True once execute() has run. */
    public boolean handled;
    /** The package name. */
    public final String packageName;

    /**
     * Mode 2 sends execute() to its default branch, which casts target to AppEdgeHost.
     */
    public PackageTarget(AppEdgeHost host) {
        this("ninja.sesame.app.edge");
        mode = 2;
        target = host;
    }

    /**
     * Any kustomMode other than 1 gives the wallpaper package name, while mode keeps the value
     * passed in.
     */
    public PackageTarget(KustomHost actionHost, int kustomMode) {
        this(kustomMode == 1 ? "org.kustom.widget" : "org.kustom.wallpaper");
        mode = kustomMode;
        target = actionHost;
    }

    /**
     * Sets handled before any host call, so it stays true even if a call throws; modes 0 and 1 run
     * the same steps.
     */
    public final void execute() {
        switch (mode) {
            case 0:
                handled = true;
                final var actionHost1 = (KustomHost) target;
                actionHost1.setDatabase(actionHost1.databaseHelper.getDatabase());
                actionHost1.setHasKey(actionHost1.settings.accessKey != null);
                actionHost1.setLocales(Theming.updateTheme(actionHost1.context));
                return;
            case 1:
                handled = true;
                final var actionHost3 = (KustomHost) target;
                actionHost3.setDatabase(actionHost3.databaseHelper.getDatabase());
                actionHost3.setHasKey(actionHost3.settings.accessKey != null);
                actionHost3.setLocales(Theming.updateTheme(actionHost3.context));
                return;
            default:
                handled = true;
                final var appEdgeHost = (AppEdgeHost) target;
                appEdgeHost.updateConnection();
        }
    }

}
