/*
 * Renders a clock snapshot into drawables inside a two-argument coroutine block. invoke builds a
 * fresh instance through create, binding the same snapshot and callback to the given continuation,
 * then runs invokeSuspend on it. The body always renders the local-time text, and renders a second
 * drawable only when the snapshot carries a formatted time. Both drawables come back paired in one
 * NumberHolder.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ClockStateCollector extends SuspendBlock implements BinaryFunction {
    public final AvatarStyle callback;
    public final ClockSnapshot snapshot;

    public ClockStateCollector(ClockSnapshot snapshot, AvatarStyle callback, Resumable continuation) {
        super(2, continuation);
        this.snapshot = snapshot;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The arguments arrive as (scope, continuation), but create takes the continuation first,
        // so p2 goes into the continuation slot and p1 into the second one.
        return ((ClockStateCollector) create((Resumable) p2, (CoroutineScope2) p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // A failed resume value is rethrown here, before any rendering starts.
        ResultChecks.throwOnFailure(o);
        ClockSnapshot snapshot = this.snapshot;
        String formattedTime = snapshot.formattedTime;
        AvatarStyle callback = this.callback;
        ContextProvider contextProvider = snapshot.contextProvider;

        GrayscaleBitmapDrawable utcTimeDrawable = null;
        // With no formatted time the second drawable stays null, and the result still carries the
        // local-time drawable.
        if (formattedTime != null) {
            TextStyles utcTimeStyles = new TextStyles(snapshot.formattedTime, callback, null, 52);
            utcTimeDrawable = SummaryFormatter.format(contextProvider.get(), utcTimeStyles, null, false, 4);
        }

        // The local-time text is built from the zone offset and the pattern, not from
        // formattedTime, so both drawables can differ for the same snapshot.
        TextStyles localTimeStyles = TextBuilder.build(TextStyles.Companion, snapshot.timeZoneOffset, callback, snapshot.timeFormatPattern, 12);

        return new NumberHolder(SummaryFormatter.format(contextProvider.get(), localTimeStyles, null, false, 4), utcTimeDrawable);
    }

    @Override
    public final Resumable create(Continuation continuation, Object obj) {
        return new ClockStateCollector(this.snapshot, this.callback, (Resumable) continuation);
    }
}
