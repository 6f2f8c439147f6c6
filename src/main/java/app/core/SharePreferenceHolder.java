package app.core;

import android.content.Context;

/** A screen that offers to share, with the view model that shows or hides that offer. */
public interface SharePreferenceHolder {
    Context getContext();

    ShareViewModel getLazyViewModel();
}
