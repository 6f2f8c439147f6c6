package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide coroutine scope the dependency module hands out: it lives as long as the process,
 * and one failed child does not cancel the others (a supervisor job on the default dispatcher).
 */
public final class AppScope implements CoroutineScopeHolder {
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /**
     * The Anycons customize dialog's step: shows the page of the customizer's style (variant 0
     * Material, 1 OutlineChroma, 2 Outline; see {@link AnyconsPageBuilder}) and waits until it
     * closes. Returns the style chosen on it once its Continue marked the step done (or, when the
     * page has no Continue, once its timeout closed it); null when it was closed otherwise. Its
     * saved state is an {@link AppScopeContinuation}; {@code customizer} is null on resuming.
     */
    public Object resume(AnyconsCustomizer customizer, kotlin.coroutines.Continuation completion) {
        AppScopeContinuation frame;
        if (completion instanceof AppScopeContinuation && (((AppScopeContinuation) completion).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (AppScopeContinuation) completion;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new AppScopeContinuation(this, completion);
        }
        switch (frame.resumeState) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(frame.result);
                SelectionHolder style = customizer.style;
                int variant = style instanceof MaterialStyle ? 0 : style instanceof OutlineChromaStyle ? 1 : 2;
                CalendarFilterStore done = new CalendarFilterStore();
                PropertyAccessor accessor = new PropertyAccessor(style);
                ClickListenerSpec firstGroup = new ClickListenerSpec(true, 1);
                ClickListenerSpec secondGroup = new ClickListenerSpec(true, 2);
                DialogHost page = new DialogHost(customizer.activity);
                new AnyconsPageBuilder(customizer, customizer.previewGlyphs, accessor, style, firstGroup, secondGroup, done, variant).invoke(page);
                frame.owner = done;
                frame.firstArg = variant;
                frame.secondArg = new Object[] {customizer, accessor};
                frame.clickSpec1 = firstGroup;
                frame.clickSpec2 = secondGroup;
                frame.resumeState = 1;
                Object closed = page.await(customizer.activity, frame);
                if (closed == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return closed;
                }
                break;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object[] parts = (Object[]) frame.secondArg;
        AnyconsCustomizer owner = (AnyconsCustomizer) parts[0];
        boolean waitsForContinue = ((PreferenceStore) owner.preferences).getOptions().enabled;
        return frame.owner.changed || !waitsForContinue ? ((PropertyAccessor) parts[1]).value : null;
    }

    /** The launcher's apps, in the model's order (a slideshow's entries). */
    public java.util.List<AppId> loadEntries() {
        java.util.ArrayList<AppId> entries = new java.util.ArrayList<>();
        AppVoteItem[] items = ((LauncherModel2) org.koin.java.KoinJavaComponent.get(LauncherModel2.class)).itemArray;
        for (AppVoteItem item : items != null ? items : new AppVoteItem[0]) {
            if (item != null) {
                entries.add(new AppId(item.key.componentName, item.key.user, item.label != null ? item.label : ""));
            }
        }
        return entries;
    }
}
