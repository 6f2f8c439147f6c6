package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The home page media card's view holder: the artwork, the title and subtitle of the track, and
 * the play/pause button with its two icons; updateJob is the bind that is still filling it.
 */
public final class DraggableItem extends MetalTileHolder implements MediaCardView {
    public final ImageView artworkView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView playButton;
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public LaunchedJob updateJob;

    public DraggableItem(View itemView, Object themeSource) {
        super(itemView, itemView.findViewById(R.id.media_art), themeSource);
        this.artworkView = artView;
        artworkView.setImageDrawable(new ArtworkDrawable(itemView.getContext().getColor(R.color.media_card_artwork_placeholder)));
        this.titleView = itemView.findViewById(R.id.media_title);
        this.subtitleView = itemView.findViewById(R.id.media_subtitle);
        this.playButton = itemView.findViewById(R.id.action_play);
        this.playIcon = itemView.getContext().getDrawable(android.R.drawable.ic_media_play);
        this.pauseIcon = itemView.getContext().getDrawable(android.R.drawable.ic_media_pause);
    }
}
