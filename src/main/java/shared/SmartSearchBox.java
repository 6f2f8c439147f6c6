package shared;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout-change listener that does, once, what had to wait for the first layout; the kind
 * selects what.
 * Kind 3: fits a list under a header that is laid out over it. The list is clipped above the
 * middle of the header and its top padding grows by the header height, so the first row starts
 * below the header and rows scroll on under its lower half.
 */
public final class SmartSearchBox implements View.OnLayoutChangeListener {
    public final View header;
    public final RecyclerView list;
    public final int kind;

    public SmartSearchBox(View header, RecyclerView list, int kind) {
        this.header = header;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 3:
                view.removeOnLayoutChangeListener(this);
                if (header != null) {
                    // The header is laid out after the list, but it is measured by now.
                    int height = header.getMeasuredHeight();
                    list.setClipBounds(new Rect(0, height / 2, list.getWidth(), Integer.MAX_VALUE));
                    list.setPadding(list.getPaddingLeft(), list.getPaddingTop() + height,
                            list.getPaddingRight(), list.getPaddingBottom());
                    list.setClipToPadding(false);
                }
                return;
            default:
                throw new IllegalStateException("Unknown layout action " + kind);
        }
    }
}
