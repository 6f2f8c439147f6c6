package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Run when an option of an Anycons customize page is picked (as a sheet action: the sheet and the
 * row's view): keeps the style with that option as the icon pack, so the tiles are drawn in it.
 * {@code field} is the option's field, one more than {@link PropertyAccessor#set}'s: 1 and 2
 * Material, 3 and 4 OutlineChroma, 5 and 6 Outline.
 */
public final class IconPackLaunchCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AnyconsCustomizer customizer;
    public final PropertyAccessor accessor;
    public final Object option;
    public final int field;

    public IconPackLaunchCoroutine(AnyconsCustomizer customizer, PropertyAccessor accessor, Object option,
            Continuation continuation, int field) {
        super(3, continuation);
        this.customizer = customizer;
        this.accessor = accessor;
        this.option = option;
        this.field = field;
    }

    @Override
    public Object invoke(Object sheet, Object view, Object continuation) {
        return ((IconPackLaunchCoroutine) create((Continuation) continuation, sheet)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SelectionHolder style = accessor.set(field - 1, option);
        customizer.selection.setPackName(style.getKey());
        return UnitValue.unit;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new IconPackLaunchCoroutine(customizer, accessor, option, completion, field);
    }
}
