package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's RemoteResponseService: it keeps the one response in flight and the builders
 * registered with it. A refresh replaces the response in flight by one for the new request, unless
 * one is in flight and the refresh is not forced. A sheet it is sent shows over the activity the
 * activity host follows; while none is shown, it shows nowhere.
 */
public final class RemoteResponseServiceImpl implements RemoteResponseService {
    private final List<Function1Like> builders = new ArrayList<>();
    private PendingResponse pending;
    public final ActivityHost activityHost;

    public RemoteResponseServiceImpl(ActivityHost activityHost) {
        this.activityHost = activityHost;
    }

    @Override
    public synchronized PendingResponse getPendingResponse() {
        return pending;
    }

    @Override
    public synchronized void refresh(Object request, boolean force, Object listener) {
        if (pending != null && !force) {
            return;
        }
        // A null request with no listener asks for nothing: nothing stays in flight.
        pending = request == null && listener == null ? null : new PendingResponse(listener);
        if (request != null) {
            for (Function1Like builder : builders) {
                builder.invoke(request);
            }
        }
    }

    @Override
    public synchronized void register(Function1Like builder) {
        builders.add(builder);
    }

    @Override
    public void send(UnaryCallback builder) {
        Activity activity = activityHost.awaitActivity().get();
        if (activity instanceof ActivityContext && !activity.isFinishing()) {
            ChoiceSheet sheet = new AlertDialogFragment((ActivityContext) activity);
            builder.apply(sheet);
            sheet.show(activity);
        }
    }

    @Override
    public void post(UnaryCallback builder) {
        new Handler(Looper.getMainLooper()).post(() -> send(builder));
    }
}
