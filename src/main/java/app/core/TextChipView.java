/*
 * Fills a titled tile with an enabled state, a title line limit and optional detail text.
 * setContentWithDefaults decodes a flags integer: bit 0 forces a one-line title and bit 3 enables
 * the tile.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

public final class TextChipView extends TitledTileHolder {
    public TextChipView(
        ViewCallback callback, View view, int index
    ) {
        super(callback, view, index, true, false);
    }

    public final void setContent(
        int maxLines, CharSequence text, int detailMaxLines, boolean enabled
    ) {
        var root = this.rootView;

        root.setClickable(enabled);
        root.setEnabled(enabled);
        titleView.setMaxLines(maxLines);

        // Null and empty text are treated alike and hide the detail view.
        final var flag = text == null || text.length() == 0;

        final TextView ht = detailView;
        ht.setVisibility(flag ? View.GONE : View.VISIBLE);

        // Text and line limit are set only when shown, so a hidden detail view keeps its earlier
        // text.
        if (!flag) {
            ht.setText(text);
            ht.setMaxLines(detailMaxLines);
        }
    }

    public static void setContentWithDefaults(
        TextChipView view, int maxLines, CharSequence text, int flags
    ) {
        boolean enabled = (flags & (1 << 3)) != 0;
        // For example, flags 9 sets bits 0 and 3, giving a one-line title, a one-line detail and
        // an enabled tile.
        view.setContent((flags & 1) != 0 ? 1 : maxLines, text, 1, enabled);
    }

    @Override
    public final String toString() {
        titleView.getText();
        detailView.getText();
        // A fixed masked string is returned, so neither text ever appears in the result.
        return "Flvh(ht=***, ct=***)";
    }
}
