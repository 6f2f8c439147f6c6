package app.core;

import kotlin.Unit;

/**
 * A tap in the wallpaper collection's list; the kind selects it.
 * Kind 0: a collapsed category's picture expands the category.
 * Kind 1: an expanded category's header folds it up again.
 * (A wallpaper's tile opens the preview through case 17 of {@link ViewActionHandler}.)
 */
public final class WallpaperItemClick implements BinaryCallback {
    public final WallpaperCollectionAdapter adapter;
    public final int kind;

    public WallpaperItemClick(WallpaperCollectionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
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
            default:
                throw new IllegalStateException("Unknown wallpaper list action " + kind);
        }
    }
}
