package app.core;

import dralalio.launcher.R;

/**
 * Grid tile for a sheet header that keeps a title and an optional subtitle.
 */
public final class HeaderTile extends SheetTile {

    public final CharSequence title;
    public final CharSequence subtitle;

    public HeaderTile(CharSequence title, CharSequence subtitle, int spanSize) {
        super(title, false, spanSize, R.layout.dialog_sheet_tile_subheader, 14);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        // Never prints the real title or subtitle text. It shows only whether a subtitle is
        // present.
        s.append("Header(").append("h=***").append(", sh=").append(subtitle != null ? "***" : null);
        return s.toString();
    }
}
