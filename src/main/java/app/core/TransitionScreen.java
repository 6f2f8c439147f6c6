/*
 * Builds a screen with one item that covers the navigator's current screen while an item moves.
 * The public constructor resolves the CalculatorViewModel through Koin. It then passes the view
 * model to the base node, with the navigator's current screen as the screen this one lies over.
 * The single child is a header that carries the moving item's label.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import dralalio.launcher.theming.WallpaperThemeManager;

/**
 * The screen the navigator shows while an item moves (startTransitionFor): it lies over the
 * screen it was started from, which back returns to, and heads its list with the moving item's
 * label. Each transition is a screen of its own, so two of them are never taken as the same.
 */
public final class TransitionScreen extends BaseLauncherNode {
    public final MessageProvider to;
    public final BaseIconLoader from;
    public final ScreenRepository repository;
    public final ActivityHost activityHost;
    public final LabelFormatter labelFormatter;
    public final ItemSorter itemSorter;
    public final FolderStore folderStore;
    public final WallpaperThemeManager themeManager;
    public final BackgroundLoader backgroundLoader;
    public final IconCache iconCache;
    public final ActionHost actionHost;

    public TransitionScreen(MessageProvider to, BaseIconLoader from, ScreenRepository repository, ActivityHost activityHost, LabelFormatter labelFormatter, ItemSorter itemSorter, FolderStore folderStore, WallpaperThemeManager themeManager, BackgroundLoader backgroundLoader, IconCache iconCache, ActionHost actionHost) {
        // Koin's get needs the container to be started and to hold a CalculatorViewModel;
        // otherwise construction fails.
        this(KoinJavaComponent.get(CalculatorViewModel.class), to, from, repository, activityHost, labelFormatter, itemSorter, folderStore, themeManager, backgroundLoader, iconCache, actionHost);
    }

    private TransitionScreen(CalculatorViewModel args, MessageProvider to, BaseIconLoader from, ScreenRepository repository, ActivityHost activityHost, LabelFormatter labelFormatter, ItemSorter itemSorter, FolderStore folderStore, WallpaperThemeManager themeManager, BackgroundLoader backgroundLoader, IconCache iconCache, ActionHost actionHost) {
        // The navigator's currentScreen is read once, here, so the screen current at construction
        // stays the one back returns to, even after later navigation.
        super(args, null, new int[0], true, ((ScreenNavigator) args.lazyHost.getValue()).currentScreen);
        this.to = to;
        this.from = from;
        this.repository = repository;
        this.activityHost = activityHost;
        this.labelFormatter = labelFormatter;
        this.itemSorter = itemSorter;
        this.folderStore = folderStore;
        this.themeManager = themeManager;
        this.backgroundLoader = backgroundLoader;
        this.iconCache = iconCache;
        this.actionHost = actionHost;
        // A null label becomes an empty string, so the header always has text.
        CharSequence label = from.label != null ? from.label : "";
        // The child list is immutable and has exactly one entry; IdCounter.nextId(this) gives the
        // header its id.
        this.children = Collections.singletonList(new HeaderListItem(label, IdCounter.nextId(this)));
    }

    @Override
    public List getChildren() {
        return children;
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        // An identity-based hash matches the identity equals, so hashed collections keep each
        // transition separate.
        return System.identityHashCode(this);
    }
}
