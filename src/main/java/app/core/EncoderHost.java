package app.core;

/**
 * The icon pack's variant rows' host (CalendarFilterAction kind 0): a row switched on has its
 * navigator open the page of the row's variant.
 */
public final class EncoderHost {
    /** Opens a page for a row once the pager is idle. */
    public interface Navigator {
        void onPageIdle(OptionMetrics row, Object page);
    }

    public final Navigator navigator;

    public EncoderHost(Navigator navigator) {
        this.navigator = navigator;
    }
}
