package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.Unit;

/**
 * A tap in the wallpaper collection's list; the kind selects it.
 * Kind 0: a collapsed category's picture expands the category.
 * Kind 1: an expanded category's header folds it up again.
 * Kind 17: a wallpaper ({@link #holder} shows it) opens in the full-screen preview: the preview
 * starts from the tile's picture and the loading animation runs until the full image is in.
 */
public final class WallpaperItemClick implements BinaryCallback {
    public final WallpaperCollectionAdapter adapter;
    public final int kind;
    public final Object holder;

    public WallpaperItemClick(WallpaperCollectionAdapter adapter, int kind) {
        this(adapter, kind, null);
    }

    public WallpaperItemClick(WallpaperCollectionAdapter adapter, int kind, Object holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object view, Object item) {
        switch (kind) {
            case 0:
                adapter.setIdSelected(((WallpaperThumbnailItem) item).categoryId, true);
                return Unit.INSTANCE;
            case 1:
                adapter.setIdSelected(((WallpaperHeaderItem) item).name, false);
                return Unit.INSTANCE;
            case 17:
                WallpaperCollectionActivity activity = adapter.activity;
                WallpaperTileHolder tile = (WallpaperTileHolder) holder;
                activity.setHasPendingLoad(false);
                activity.recyclerView.stopScroll();
                activity.setSelectedTile(tile);
                ImageView expanded = activity.expandedWallpaperView;
                expanded.setImageDrawable(tile.thumbnailView.getDrawable());
                expanded.setVisibility(View.VISIBLE);
                tile.thumbnailView.setVisibility(View.INVISIBLE);
                activity.previewBackCallback.setEnabled(true);
                activity.onWallpaperExpanded(true);
                WallpaperImages.load(expanded, ((CategoryItem) item).wallpaper.url, activity.loadingView::hide);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown wallpaper list action " + kind);
        }
    }
}
