/*
 * Coroutine body that reads the saved clock style from launcher preferences, falling back to
 * ClockStyles.DEFAULT_STYLE, and posts a ClockStyleAction carrying it to the remote response
 * service. invoke makes a fresh instance through create, which copies the launcher context, and
 * runs it once.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ClockStyleLambda extends SuspendLambda implements SuspendFunction {
  public final LauncherContext launcherContext;

  public ClockStyleLambda(LauncherContext launcherContext, Continuation continuation) {
    // The 2 is the lambda's arity, matching the two-argument invoke.
    super(2, continuation);
    this.launcherContext = launcherContext;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ClockStyleLambda) create((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    LauncherContext launcherContext = this.launcherContext;
    launcherContext.getClass();
    int i = ClockStyles.DEFAULT_STYLE;
    int i2 = launcherContext.prefs.getInt("dralalio.launcher.key.CLOCK_STYLE", i);
    ((RemoteResponseService) launcherContext.remoteResponseService).post(new ClockStyleAction(i2, 5, launcherContext));
    return UnitValue.INSTANCE;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    return new ClockStyleLambda(launcherContext, continuation);
  }
}
