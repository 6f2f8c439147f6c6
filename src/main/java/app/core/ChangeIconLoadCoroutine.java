/*
 * A coroutine body that fills the change-icon sheet by asking the dialog's adapter to load tiles
 * from the sheet arguments, passing the dialog's onResult as the tap handler. invoke builds a
 * fresh instance through create and runs it; invokeSuspend is a two-state machine that starts the
 * load in state 0 and finishes in state 1.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Fills the change-icon sheet's tile row with the icons offered for the app; a tap on one hands it
 * to the sheet's onResult.
 */
public final class ChangeIconLoadCoroutine extends SuspendLambda implements SuspendFunction {
    public final ChangeAppIconDialog dialog;
    private int label;

    public ChangeIconLoadCoroutine(ChangeAppIconDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its second argument and binds a new instance to the continuation, so each
        // invoke starts from state 0.
        return ((ChangeIconLoadCoroutine) create((Continuation) obj2, obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                IconSheetArgs args = (IconSheetArgs) dialog.sheetArgs;
                // The state is set before the call so that a resume after suspension enters case 1
                // instead of loading again.
                label = 1;
                ChangeAppIconDialog sheet = dialog;
                Object loaded = sheet.adapter.loadTiles(args.screen, args.app.item, sheet.appIcon, args.icons,
                        sheet::onResult, this);
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                break;
            case 1:
                // On resume only a failure is rethrown; the load's value is dropped.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ChangeIconLoadCoroutine(dialog, continuation);
    }
}
