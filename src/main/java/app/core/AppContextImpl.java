package app.core;

import java.util.ArrayList;

/**
 * The app state's registry (AppContext) that screen nodes register with while they are attached; the item
 * definitions' repository ({@link DefinitionResolver}) is it.
 */
public class AppContextImpl extends FavoritesModel implements AppMonitor {
    public final ArrayList<BaseLauncherNode> nodes = new ArrayList<>();
    /** Told when the installed packages change. */
    public final ArrayList<PackagesListener> packageListeners = new ArrayList<>();
    /** Loads items' icons anew. */
    public final Loader loader = new Loader();
    /** The widgets on the home page. */
    public final ItemGroup widgetItems = new ItemGroup(new ArrayList());
    /** The apps hidden from the drawer. */
    public final ItemGroup hiddenApps = new ItemGroup(new ArrayList());
    /** The apps of the drawer. */
    public final ItemGroup appList = new ItemGroup(new ArrayList());

    public void register(BaseLauncherNode node) {
        nodes.add(node);
    }

    public void unregister(BaseLauncherNode node) {
        nodes.remove(node);
    }

    @Override
    public void addListener(PackagesListener listener) {
        packageListeners.add(listener);
    }

    /** Loads an item's icon anew: the icons kept for it are dropped, so its next showing loads them. */
    public static final class Loader {
        public void load(BaseIconLoader item) {
            item.lastIcon = null;
            item.cachedDrawable = null;
        }
    }
}
