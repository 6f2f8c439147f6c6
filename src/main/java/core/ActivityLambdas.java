package core;

import app.core.ActivityContext;
import app.core.PendingValue3;

/**
 * Values an activity makes on first use; kind tells the call site (21: the home activity's input
 * method manager, which its search toolbar and deep-link handler take lazily to show and hide the
 * keyboard).
 */
public final class ActivityLambdas implements PendingValue3 {

    public final int kind;
    public final ActivityContext activity;

    public ActivityLambdas(int kind, ActivityContext activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.inputMethodManager();
    }
}
