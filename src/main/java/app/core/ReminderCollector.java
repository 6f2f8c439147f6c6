/*
 * Coroutine body that calls the reminder's runReminderCheck once. It works as a state machine on
 * label: 0 starts the check, 1 resumes after the check suspended, and any other value is an
 * illegal resume. create makes a fresh copy bound to the same reminder for each launch.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body of the default launcher reminder's button: runs the reminder's check. */
public final class ReminderCollector extends SuspendLambda implements SuspendFunction {
    public final DefaultLauncherReminder reminder;
    public int label;

    public ReminderCollector(DefaultLauncherReminder reminder, Continuation continuation) {
        super(2, continuation);
        this.reminder = reminder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke goes through create, so each call starts a new instance at label 0 and runs it
        // with unit as the first result.
        return ((ReminderCollector) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set to 1 before the call so that a resume after suspension lands in the
            // second branch and only rethrows a failure.
            this.label = 1;
            if (this.reminder.runReminderCheck(this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ReminderCollector(this.reminder, continuation);
    }
}
