package app.core;

import android.view.View;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Loads a presenter's item into the view its host shows: the host is marked as loading, the
 * binder binds the item into the view, which becomes the host's current item, the load is
 * recorded, and the host is shown as loaded.
 */
public final class CoordinateLoader extends SuspendLambda implements SuspendFunction {
    public final Registry registry;
    public final PresenterHost host;
    public final View view;
    public final AnalyticsLogger logger;
    public final ItemBinder binder;
    public final EventRecorder recorder;
    public final Presenter presenter;

    public CoordinateLoader(Registry registry, PresenterHost host, View view, AnalyticsLogger logger, ItemBinder binder,
                            EventRecorder recorder, Presenter presenter, Continuation continuation) {
        super(2, continuation);
        this.registry = registry;
        this.host = host;
        this.view = view;
        this.logger = logger;
        this.binder = binder;
        this.recorder = recorder;
        this.presenter = presenter;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new CoordinateLoader(registry, host, view, logger, binder, recorder, presenter, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CoordinateLoader) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        host.update();
        binder.bind(view, presenter);
        host.currentItem = view;
        recorder.record(logger, "coordinates_loaded");
        host.release();
        return UnitValue.INSTANCE;
    }
}
