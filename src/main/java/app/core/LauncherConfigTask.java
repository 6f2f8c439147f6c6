package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The suspend block ClickActionHandler launches in the config's own scope: counts the click there. */
public final class LauncherConfigTask implements Function2<Object, Object, Object> {
    public final LauncherConfig config;

    public LauncherConfigTask(LauncherConfig config, Continuation completion) {
        this.config = config;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        config.onPrimaryClick();
        return UnitValue.INSTANCE;
    }
}
