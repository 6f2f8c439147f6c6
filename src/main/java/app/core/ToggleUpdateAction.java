/*
 * A three-argument suspend lambda whose caseIndex picks one of three toggle behaviors for a
 * WellbeingInitiativeScreen. invoke reads the Boolean second argument and builds a fresh instance
 * with the same owner and index. It stores the flag in enabled and runs invokeSuspend at once. In
 * case 0, true enables the icon resolver, and false runs DeferredAction on the screen's context.
 * In case 1, the flag goes into the navigator's ServiceHolder3 state, and false also launches
 * LaunchBlock. Any other index forwards the flag to the participation state.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleUpdateAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public boolean enabled;
    /**
     * Selects the branch in both invoke and invokeSuspend; 0 and 1 are explicit, and any other
     * value takes the default branch.
     */
    public final int caseIndex;

    public final WellbeingInitiativeScreen owner;

    public ToggleUpdateAction(WellbeingInitiativeScreen repo, Continuation continuation, int index) {
        // Arity 3 matches the Function3 contract that this lambda implements.
        super(3, continuation);

        caseIndex = index;
        owner = repo;
    }

    @Override
    public final
    Object invoke(Object o, Object o1, Object o2) {

        switch (caseIndex) {

            case 0: {

                HostActivity receiver = (HostActivity) o;
                boolean booleanValue = ((Boolean) o1).booleanValue();
                Continuation continuationAfter = (Continuation) o2;

                // Each call gets its own instance to carry the flag, so invoke never changes this
                // instance's enabled field.
                ToggleUpdateAction action = new ToggleUpdateAction(owner, continuationAfter, 0);

                action.enabled = booleanValue;

                UnitValue unit = UnitValue.INSTANCE;
                // Every invokeSuspend branch returns UnitValue.INSTANCE without suspending, so the
                // work is done before invoke returns.
                action.invokeSuspend(unit);

                return UnitValue.INSTANCE;
            }

            case 1: {

                CoroutineScope scope = (CoroutineScope) o;
                boolean booleanValue = ((Boolean) o1).booleanValue();
                Continuation continuationAfter = (Continuation) o2;

                ToggleUpdateAction action = new ToggleUpdateAction(owner, continuationAfter, 1);

                action.enabled = booleanValue;

                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);

                return UnitValue.INSTANCE;
            }

            default: {

                HostActivity receiver = (HostActivity) o;
                boolean booleanValue = ((Boolean) o1).booleanValue();
                Continuation continuationAfter = (Continuation) o2;

                ToggleUpdateAction action = new ToggleUpdateAction(owner, continuationAfter, 2);

                action.enabled = booleanValue;

                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);

                return UnitValue.INSTANCE;
            }

        }
    }

    @Override
    public final Object invokeSuspend(Object o) {

        switch (caseIndex) {

            case 0: {

                RuntimeHelpers.throwOnFailure(o);

                boolean enabled = this.enabled;

                WellbeingInitiativeScreen repo = owner;

                // Enabling acts directly on the icon resolver, while disabling is passed to
                // DeferredAction(repo, 2) and run on the screen's context.
                if (enabled) {

                    EnergyDistributor indicator = repo.getIconResolver();

                    indicator.setEnabled(true);

                } else {

                    final DeferredAction deferredAction = new DeferredAction(repo, 2);

                    RuntimeHelpers.runOnContext(repo.getContext(), deferredAction);

                }

                return UnitValue.INSTANCE;
            }

            case 1: {

                RuntimeHelpers.throwOnFailure(o);

                boolean enabled = this.enabled;

                WellbeingInitiativeScreen repo = owner;

                ServiceHolder3 holder =
                        (ServiceHolder3) repo.getNavigator();

                SettingEntry entry = ServiceHolder3.entries[0];

                Boolean enabledValue = enabled;

                StateHub state = holder.state;

                // The state receives the flag for both values before the extra work for false.
                state.setValue(enabledValue);

                if (!enabled) {

                    // Only disabling launches LaunchBlock in the screen's scope; enabling does
                    // nothing more.
                    CoroutineScope scope = repo.getScope();

                    CoroutineLauncher.launch(scope, null, new LaunchBlock(repo, null), 3);

                }

                return UnitValue.INSTANCE;
            }

            default: {

                RuntimeHelpers.throwOnFailure(o);

                boolean enabled = this.enabled;

                WellbeingInitiativeScreen repo = owner;

                // Casts the participation state to ToggleTarget and passes the flag to it
                // unchanged.
                ToggleTarget target = (ToggleTarget) repo.getParticipationState();

                target.setEnabled(enabled);

                return UnitValue.INSTANCE;
            }

        }
    }
}
