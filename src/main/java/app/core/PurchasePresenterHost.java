package app.core;

import android.content.Context;
import android.view.View;

/**
 * The purchase screen's presenter host for one purchase status: its current item is the loading
 * view, shown while the host is loading.
 */
public final class PurchasePresenterHost extends PresenterHost {
    /** The purchase status this host presents. */
    public final PurchaseFlag flag;

    public PurchasePresenterHost(Context context, PurchaseFlag flag, View loadingView) {
        super(context, new LoadingViewState(loadingView));
        this.flag = flag;
        this.currentItem = loadingView;
    }

    /** Shows the loading view while loading, hides it otherwise. */
    static final class LoadingViewState extends PurchaseLoadState {
        private final View loadingView;

        LoadingViewState(View loadingView) {
            this.loadingView = loadingView;
        }

        @Override
        public void refresh() {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
