package app.core;

import androidx.media3.datasource.DataSource;

import core.Page;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * What the feature sheets share: the scope their work is launched in and the source their preview
 * videos are read from.
 */
public final class Coroutine {
    public final CoroutineScope scope;
    public final DataSource.Factory dataSource;
    /** The item the sheet is on, once one is chosen. */
    public ItemState currentItem;
    /** The profile the sheet runs in. */
    public final ProfileSource profileSource = new ProfileSource();

    public Coroutine(CoroutineScope scope, DataSource.Factory dataSource) {
        this.scope = scope;
        this.dataSource = dataSource;
    }

    /**
     * Leaves a feature sheet for a page of the home screen: on the sheets' scope's dispatcher it
     * closes sheet (a ChoiceSheet; null: none) and has navigator show page (a core.Page), then
     * answers the page shown. A suspend function: its saved state is a {@link ContinuationState2}.
     */
    public final Object invoke(ScreenNavigator navigator, Object page, Object sheet, ContinuationBase continuation) {
        ContinuationState2 frame;
        if (continuation instanceof ContinuationState2
                && (((ContinuationState2) continuation).labelState & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState2) continuation;
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState2(this, continuation);
        }
        if (frame.labelState == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.owner = navigator;
            frame.tempValue = page;
            frame.extra = sheet;
            frame.labelState = 1;
            Object shown = BuildersKt.withContext(scope.getCoroutineContext().minusKey(Job.Key), (onScope, c) -> {
                if (frame.extra != null) {
                    ((ChoiceSheet) frame.extra).dismiss();
                }
                frame.owner.navigateTo((Page) frame.tempValue);
                return UnitValue.unit;
            }, frame);
            if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return shown;
            }
        } else if (frame.labelState == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return frame.owner.currentPage();
    }
}
