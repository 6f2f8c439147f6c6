/*
 * Runs one of three launcher-config actions when a survey option row is clicked. The action id
 * fixed at construction picks which one, and every path returns the unit value.
 */
package app.core;

import android.view.View;

public final class ClickActionHandler implements SuspendFunction {
    public final int actionId;
    public final LauncherConfig target;

    public ClickActionHandler(LauncherConfig launcherConfig, int i) {
        this.actionId = i;
        this.target = launcherConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = actionId;
        // Both casts run before the switch, so passing other types throws ClassCastException
        // whatever the action id.
        SurveyOptionItem surveyOptionItem = (SurveyOptionItem) obj;
        View view = (View) obj2;
        switch (i) {
            case 0:
                target.onPrimaryClick();
                return UnitValue.INSTANCE;
            // Id 1 dispatches a DispatcherTask against the dispatcher's anchor.
            case 1:
                ConfigDispatcher dispatcher = target.dispatcher;
                ResultKt.dispatch(dispatcher.anchor, new DispatcherTask(dispatcher, 1));
                return UnitValue.INSTANCE;
            // Any id other than 0 or 1 launches a LauncherConfigTask in the config's scope.
            default:
                LauncherConfig launcherConfig = target;
                CoroutineLauncher.launch(launcherConfig.scope, null, new LauncherConfigTask(launcherConfig, null), 3);
                return UnitValue.INSTANCE;
        }
    }
}
