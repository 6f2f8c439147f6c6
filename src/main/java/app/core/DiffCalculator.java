package app.core;

import androidx.recyclerview.widget.DiffUtil;

/** androidx DiffUtil's calculateDiff: the updates that turn the callback's old list into its new one. */
public final class DiffCalculator {

    private DiffCalculator() {
    }

    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
