package core;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Shows one pop-up at a time in the home screen's pop-up container, over everything else. A tap
 * beside the pop-up or a change of page closes it. The container is hidden while no pop-up shows,
 * so it takes no touches then.
 */
public final class PopupController {

    public final ViewGroup container;
    public final PopupDependencies dependencies;

    public PopupController(View popupContainer, PopupDependencies dependencies) {
        this.container = (ViewGroup) popupContainer;
        this.dependencies = dependencies;
        container.setVisibility(View.GONE);
        container.setOnClickListener(view -> dismiss());
        Observer pageObserver = page -> dismiss();
        dependencies.pageController.pageState.observe((LifecycleOwner) container.getContext(), pageObserver);
    }

    public boolean isShowing() {
        return container.getChildCount() > 0;
    }

    /** Shows popup in place of any pop-up shown before. */
    public void show(View popup) {
        container.removeAllViews();
        container.addView(popup);
        container.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
