/*
 * Turns the system battery broadcast into a BatteryState made of a percent label and a charging
 * flag, and publishes it through a StateStore. The constructor fetches its context, scope and host
 * lifecycle from the Koin container, registers the receiver, adds itself to the lifecycle
 * observers and starts a coroutine. register and unregister use the registered flag so the context
 * never holds a second registration and never gets an unregister for one it does not hold.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.koin.core.Koin;

public final class BatteryLevelReceiver extends BroadcastReceiver implements ScopeOwner, Registration {
    public final Context context;
    public final ModuleBase lifecycle;
    public BatteryState lastState;
    public final IntentFilter batteryFilter;
    public boolean registered;
    public final StateStore stateStore;
    public final CoroutineScope2 scope;
    public final AgendaNavigator receiverRegistry;

    public BatteryLevelReceiver(AgendaNavigator agendaNavigator) {
        this.receiverRegistry = agendaNavigator;
        this.context = (Context) QueueUtils.results().get(Objects2.getNullableKClass(Context.class), null, null);
        this.scope = (CoroutineScope2) QueueUtils.results().get(Objects2.getNullableKClass(CoroutineScope2.class), null, null);
        this.lifecycle = ((ActivityHostImpl) (ActivityHost) QueueUtils.results().get(Objects2.getNullableKClass(ActivityHost.class), null, null)).lifecycle;
        this.stateStore = StateStores.create(null);
        this.batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // The flag is always false at this point, but the constructor uses the same guarded step
        // as register.
        if (!this.registered) {
            ColorResolver.registerReceiver(this.context, this, this.batteryFilter, null);
            this.registered = true;
        }
        this.lifecycle.observers.add(this);
        CoroutineLauncher.launch(this.scope, null, new LaunchPlaybackCoroutine(this, null), 3);
    }

    @Override // app.core.Registration
    public final void register() {
        if (!this.registered) {
            ColorResolver.registerReceiver(this.context, this, this.batteryFilter, null);
            this.registered = true;
        }
    }

    @Override // app.core.Registration
    public final void unregister() {
        if (this.registered) {
            this.context.unregisterReceiver(this);
            this.registered = false;
        }
    }

    @Override // app.core.KoinOwner
    public final Koin getKoin() {
        return QueueUtils.results();
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The level is scaled against the reported scale, with a default of 100. For example,
        // level 50 with scale 200 gives 100*50/200 = 25, which becomes "25%".
        int intExtra = BitmapCache.toPercent((float) 100 * intent.getIntExtra("level", 0) / intent.getIntExtra("scale", 100));
        int intExtra2 = intent.getIntExtra("status", 1);
        // Any nonzero plugged value counts as being on external power, whatever the status says.
        boolean z = intent.getIntExtra("plugged", 0) != 0;
        // status 2 is charging, 5 is full
        BatteryState batteryState = new BatteryState(intExtra + "%", intExtra2 == 2 || intExtra2 == 5 || z);
        StateStore stateStore = this.stateStore;
        // The store is updated only when the new state differs from the current one, so repeated
        // identical broadcasts do not trigger downstream updates.
        if (!ValueChecks.areEqual(stateStore.getValue(), batteryState)) {
            stateStore.updateState(null, batteryState);
        }
    }
}
