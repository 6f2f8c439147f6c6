/*
 * Packs eleven three-argument coroutine actions into one class, chosen by an integer id, each
 * bound to a receiver object that the action works on. invoke receives a scope, a View and a
 * continuation. It builds a fresh instance carrying the same receiver and id plus the given
 * continuation, then runs that instance's invokeSuspend at once with UnitValue. invokeSuspend
 * switches on the same id to do the work: scheduling settings writes, regenerating a usage id,
 * refreshing a display, starting a worker, deleting a file, launching follow-up tasks or clearing
 * a preference flag. The receiver's runtime type must match the type each id's branch casts it to.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;

import java.io.File;
import java.util.UUID;

/**
 * Arity 3 is passed to the base class; the id selects the branch in both invoke and invokeSuspend,
 * and ids outside 0 to 9 fall through to the LauncherContext branch in each.
 */
public final class LauncherActionLambda
    extends CoroutineLambda implements ThreeArgFunction {
  /**
   * Branch selector, fixed at construction and copied unchanged into the new instance that invoke
   * creates.
   */
  public final int $id;
  /**
   * Stored untyped and cast per branch, so pairing an id with a receiver of another type raises
   * ClassCastException when the action is invoked.
   */
  public final Object receiver;

  public LauncherActionLambda(Object receiver, CoroutineContinuation continuation, int id) {
    super(3, continuation);
    this.$id = id;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    switch (this.$id) {
      case 0: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        // Each case builds a new instance bound to the caller's continuation instead of running on
        // this one, then drives its invokeSuspend synchronously with UnitValue; that result is
        // discarded and UnitValue is returned.
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((ApplicationState)this.receiver, continuation, 0);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 1: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((CalendarPrefs)this.receiver, continuation, 1);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 2: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((UsageTracker)this.receiver, continuation, 2);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 3: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((DisplayController)this.receiver, continuation, 3);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 4: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((ServiceHolder)this.receiver, continuation, 4);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 5: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((File)this.receiver, continuation, 5);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 6: {
        // Unlike the other listed cases, case 6 and the fallback cast the first argument to
        // CoroutineReceiver rather than ActionScope.
        CoroutineReceiver coroutineReceiver = (CoroutineReceiver)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((CalendarScreenHolder)this.receiver, continuation, 6);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 7: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((CalendarEntry)this.receiver, continuation, 7);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 8: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((GestureSettings)this.receiver, continuation, 8);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
      case 9: {
        ActionScope coroutineScope = (ActionScope)object;
        View view = (View)object2;
        CoroutineContinuation continuation = (CoroutineContinuation)object3;
        LauncherActionLambda launcherActionLambda = new LauncherActionLambda((RecentAppsHandler)this.receiver, continuation, 9);
        UnitValue unitValue = UnitValue.INSTANCE;
        launcherActionLambda.invokeSuspend(unitValue);
        return unitValue;
      }
    }
    // Reached for id 10 and for any id not listed above, with the receiver treated as a
    // LauncherContext.
    CoroutineReceiver coroutineReceiver = (CoroutineReceiver)object;
    View view = (View)object2;
    CoroutineContinuation continuation = (CoroutineContinuation)object3;
    LauncherActionLambda launcherActionLambda = new LauncherActionLambda((LauncherContext)this.receiver, continuation, 10);
    UnitValue unitValue = UnitValue.INSTANCE;
    launcherActionLambda.invokeSuspend(unitValue);
    return unitValue;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    switch (this.$id) {
      case 0: {
        // Each branch hands its resume value to throwOnFailure before doing any work.
        CoroutineUtils.throwOnFailure(object);
        ((SettingsWriter)((ApplicationState)this.receiver).writer).scheduleWrite(true, 8L);
        return UnitValue.INSTANCE;
      }
      case 1: {
        CoroutineUtils.throwOnFailure(object);
        ((SettingsWriter)((CalendarPrefs)this.receiver).settings).scheduleWrite(true, 2L);
        return UnitValue.INSTANCE;
      }
      case 2: {
        CoroutineUtils.throwOnFailure(object);
        UsageTracker usageTracker = (UsageTracker)this.receiver;
        // Replaces the usage id: a random UUID and the current wall-clock time in milliseconds are
        // stored together under their two preference keys.
        UUID uuid = UUID.randomUUID();
        long l = System.currentTimeMillis();
        SharedPreferences.Editor editor = usageTracker.preferences.edit();
        editor.putString("dralalio.launcher.key.USAGE_ID", uuid.toString());
        editor.putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", l);
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the tracker's usageId field is set only after the editor is applied.
        editor.apply();
        usageTracker.usageId = uuid;
        return UnitValue.INSTANCE;
      }
      case 3: {
        CoroutineUtils.throwOnFailure(object);
        ((DisplayController)this.receiver).refresh();
        return UnitValue.INSTANCE;
      }
      case 4: {
        CoroutineUtils.throwOnFailure(object);
        ((BackgroundWorker)((ServiceHolder)this.receiver).service).start();
        return UnitValue.INSTANCE;
      }
      case 5: {
        CoroutineUtils.throwOnFailure(object);
        // A SecurityException from delete is logged rather than propagated, so the action still
        // completes with UnitValue.
        try {
          ((File)this.receiver).delete();
        }
        catch (SecurityException securityException) {
          UtilsKt.logThrowable(securityException);
        }
        return UnitValue.INSTANCE;
      }
      case 6: {
        CoroutineUtils.throwOnFailure(object);
        CalendarScreenHolder filterHolder = (CalendarScreenHolder)this.receiver;
        // Starts an IconPackTask for the holder's entry with mode 1 on the holder's host; this
        // branch returns right after launching it.
        IconPackTask iconPackTask = new IconPackTask((CalendarEntry)filterHolder.entry, filterHolder, 1);
        ActionHost actionHost = (ActionHost)filterHolder.host;
        CoroutineUtils.launch(actionHost, iconPackTask);
        return UnitValue.INSTANCE;
      }
      case 7: {
        CoroutineUtils.throwOnFailure(object);
        CalendarEntry calendarEntry = (CalendarEntry)this.receiver;
        // Entries of type 3 are skipped entirely: no analytics event and no delayed refresh.
        if (calendarEntry.getType() != 3) {
          Analytics3.logEvent(calendarEntry.context, "font_changed");
          Controller controller = calendarEntry.controller;
          DelayedRefreshContinuation delayedRefreshContinuation = new DelayedRefreshContinuation(calendarEntry, null);
          // Launches the delayed refresh on the entry's controller, passing null and 3 as the
          // other launch arguments.
          Assertions.launch(controller, null, delayedRefreshContinuation, 3);
        }
        return UnitValue.INSTANCE;
      }
      case 8: {
        CoroutineUtils.throwOnFailure(object);
        GestureSettings gestureSettings = (GestureSettings)this.receiver;
        // Clears the check both in memory and in the stored preferences, so later reads of that
        // key also see false.
        gestureSettings.checkForSamsungGesture = false;
        DialogText.putBoolean(gestureSettings.prefs, "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false);
        return UnitValue.INSTANCE;
      }
      case 9: {
        CoroutineUtils.throwOnFailure(object);
        ((RecentAppsHandler)this.receiver).handle();
        return UnitValue.INSTANCE;
      }
    }
    // Fallback action: builds a ConfigAction over the launcher config and launches it in the
    // config's own scope.
    CoroutineUtils.throwOnFailure(object);
    LauncherConfig launcherConfig = ((LauncherContext)this.receiver).config;
    ConfigAction configAction = new ConfigAction(launcherConfig, null);
    Assertions.launch(launcherConfig.scope, null, configAction, 3);
    return UnitValue.INSTANCE;
  }
}
