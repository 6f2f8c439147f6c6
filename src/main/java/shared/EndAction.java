package shared;

import android.view.View;

/**
 * Runs at the end of an animation; the kind selects what is done with the target.
 * Kind 15: a wallpaper preview collapsed back into a tile, so the tile's thumbnail shows again.
 */
public final class EndAction implements Runnable {
    public final int kind;
    public final Object target;

    public EndAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((TileItem) target).thumbnailView.setVisibility(View.VISIBLE);
                return;
            default:
                throw new IllegalStateException("Unknown end action " + kind);
        }
    }
}
