package app.core;

import java.util.ArrayList;

/** The app state's registry (AppContext) that screen nodes register with while they are attached. */
public final class AppContextImpl extends FavoritesModel {
    public final ArrayList<BaseLauncherNode> nodes = new ArrayList<>();

    public void register(BaseLauncherNode node) {
        nodes.add(node);
    }

    public void unregister(BaseLauncherNode node) {
        nodes.remove(node);
    }
}
