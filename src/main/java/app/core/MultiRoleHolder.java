/*
 * One object serves many small callback interfaces, and each method casts the untyped target to
 * the type its role expects, so calling a method that does not match how the instance was built
 * fails with a ClassCastException. The roles cover flinging and measuring children of a
 * RecyclerView, binder transactions to remote services, opening a file channel, saving a link with
 * a timestamp, reading a key/value map from a content provider and chaining type factories. Among
 * the methods only accept and resolve branch on kind; the rest depend only on what target holds.
 * The int-only constructor and the View constructor build their own target, while the others store
 * what they are given.
 */
package app.core;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnTokenCanceledListener;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// One holder serving several roles; the kind selects what the shared methods do with the target.
public final class MultiRoleHolder implements FlingTarget, ChannelSource, ChildBoundsCallback, BinderCommand, RemoteCall, ImageCallback, RequestTrigger, InstanceProvider, TypeInfoFactory, FailureCallback {
    /**
     * Selects the branch in accept (9, 10, or anything else) and in resolve (14, or anything
     * else); the other methods ignore it.
     */
    public final int kind;
    /**
     * Not final, so the target can be replaced after construction; every method reads it fresh on
     * each call.
     */
    public Object target;

    @Override
    public int getTopSpacing(View view) {
        // The cast throws if the view's params are not RecyclerView params, so the view must be a
        // child laid out by the target manager.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        int c;
        {
            // The getClass call only forces a null check on the target.
            layoutManager.getClass();
            c = layoutManager.getDecoratedTop(view);
        }
        // The decorated top includes item decorations, and the margin is subtracted, so a
        // decorated top of 40 with a top margin of 8 gives 32.
        return c - layoutParams.topMargin;
    }

    @Override
    public boolean supportsType(Class c) {
        // Returns true as soon as any factory in the array matches; an empty array gives false.
        TypeInfoFactory[] factories = (TypeInfoFactory[]) target;
        for (TypeInfoFactory factory : factories) {
            if (factory.supportsType(c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDrawableReady(SuccessEvent event) {
        LoadedImage image = event.image;
        TileImageLoader loader = (TileImageLoader) this.target;
        // The loaded image becomes a drawable using the loader's own resources, and the block that
        // applies it runs in the loader's scope rather than on this thread.
        Drawable drawable = Browser.toDrawable(image, loader.context.getResources());
        DrawableReadyBlock block = new DrawableReadyBlock(
                (IconView) loader.icon,
                drawable,
                loader,
                null);
        CoroutineLauncher.launch((TileBinder) loader.scope,
                null, block, 3);
    }

    @Override
    public void sendCommand() {
        RemoteService service = (RemoteService) this.target;
        try {
            BaseBinderProxy proxy = (RemoteServiceProxy) service;
            Parcel parcel = proxy.obtainRequest();
            try {
                // Flag 1 is the one-way flag, so there is no reply parcel and the call returns
                // without waiting for the service.
                proxy.remote.transact(2, parcel, null, 1);
            } finally {
                // The request parcel is recycled even when transact throws.
                parcel.recycle();
            }
        } catch (RemoteException e) {
            // failures of the one-way call are ignored
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            // Each branch writes its own request layout and talks to a different service proxy
            // obtained from the client passed as obj; obj2 is always the task completion that
            // receives the outcome.
            switch (kind) {
                case 9:
                    ServiceClient eventClient
                            = (EventClient) obj;
                    TaskCompletion completion
                            = (TaskCompletion) obj2;
                    EventParcel event = (EventParcel) this.target;
                    BaseBinderProxy eventProxy
                            = (EventServiceProxy) eventClient.getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(eventProxy.descriptor);
                    // reading the field loads the helper class before writing
                    int eventTag = EventParcelHelper.tag;
                    // A leading 0 or 1 tells the receiver whether a parcelable follows, so a null
                    // event still yields a well-formed request.
                    if (event == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        event.writeToParcel(parcel, 0);
                    }
                    try {
                        eventProxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    // The task completes with null straight after the one-way send, since there is
                    // no reply to wait for.
                    completion
                            .setResult(null);
                    break;
                case 10:
                    ServiceClient queryClient
                            = (QueryClient) obj;
                    // The result reaches the task later through this binder, not through the reply
                    // parcel.
                    ResultCallbackBinder callback = new ResultCallbackBinder((TaskCompletion) obj2);
                    QueryRequest queryRequest = (QueryRequest) this.target;
                    QueryServiceProxy queryProxy
                            = (QueryServiceProxy) queryClient.getService();
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(queryProxy.descriptor);
                    // reading the field loads the helper class before writing
                    int callbackTag = CallbackParcelHelper.tag;
                    data.writeStrongBinder(callback);
                    data.writeInt(1);
                    queryRequest.writeToParcel(data, 0);
                    Parcel reply = Parcel.obtain();
                    try {
                        queryProxy.remote.transact(1, data, reply, 0);
                        // Rethrows any exception the remote side wrote into the reply, after which
                        // the finally block still recycles both parcels.
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    } break;
                default:
                    TaskCompletion taskCompletion = (TaskCompletion) obj2;
                    ServiceClient requestClient
                            = (RequestClient) obj;
                    ServiceRequest serviceRequest = (ServiceRequest) this.target;
                    BaseBinderProxy requestProxy = (RequestServiceProxy) requestClient.getService();
                    TaskResultBinder resultBinder = new TaskResultBinder(taskCompletion, 0);
                    Parcel requestParcel = requestProxy.obtainRequest();
                    ParcelWriter.writeParcelable(requestParcel, serviceRequest);
                    requestParcel.writeStrongBinder(resultBinder);
                    requestParcel.writeString(null);
                    // The request parcel carries the request, the result binder and a null string,
                    // and is sent as transaction 63 without a reply.
                    requestProxy.transactOneway(requestParcel, 63);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked RemoteException, leaves accept unchanged even
            // though the interface method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        // A stat size of -1 means the descriptor is not a regular file; it is closed before
        // throwing so it does not stay open.
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
        }
        // The auto-close stream takes ownership of the descriptor, so closing the returned
        // channel's stream also closes the descriptor.
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    /**
     * Stale when a timestamp exists and more than the configured maximum age has passed, e.g.
     * lastSaved 1000, now 5000 and max age 3000 give elapsed 4000, which is stale; with nothing
     * saved it is never stale.
     */
    public boolean isCacheStale() {
        long maxAge;
        if (hasEntries()) {
            AnalyticsRuntime runtime = (AnalyticsRuntime) this.target;
            // The getClass call only checks the clock is non-null; the time itself comes from
            // System.currentTimeMillis.
            runtime.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AnalyticsRuntime.ensureInitialized(runtime.prefs);
            long elapsed = currentTimeMillis - runtime.prefs.lastSaved.get();
            {
                ThreadSafeLazy maxAgeFlag = ConfigFlags.maxLinkAge;
                maxAge = runtime.config.getLong(null, maxAgeFlag);
            }
            return elapsed > maxAge;
        }
        return false;
    }

    /**
     * Must run on the worker thread. It turns the path and bundle into a URI string, e.g. path
     * "promo" with {a: "1"} becomes "promo?a=1", then stores it with the current time.
     */
    public void openUrl(String str, Bundle bundle) {
        WorkerScheduler worker;
        String str2;
        PersistedState state;
        AnalyticsRuntime runtime = (AnalyticsRuntime) this.target;
        worker = runtime.worker;
        AnalyticsRuntime.ensureActive(worker);
        worker.checkOnWorkerThread();
        if (!runtime.isDisabled()) {
            // An empty bundle leaves the string null, so nothing is stored and the previous link
            // and timestamp stay.
            if (bundle.isEmpty()) {
                str2 = null;
            } else {
                // An empty path is replaced by "auto" so the stored link always has a path.
                if (str.isEmpty()) {
                    str = "auto";
                }

                final Uri.Builder appendQueryParameter = new Uri.Builder();
                appendQueryParameter.path(str);

                for (String s : bundle.keySet()) {
                    appendQueryParameter.appendQueryParameter(s, bundle.getString(s));
                }
                str2 = appendQueryParameter.build().toString();
            }
            if (!TextUtils.isEmpty(str2)) {
                // The link is written before the timestamp; hasEntries and isCacheStale look only
                // at the timestamp.
                state = runtime.prefs;
                AnalyticsRuntime.ensureInitialized(state);
                state.savedLink.set(str2);

                state = runtime.prefs;
                AnalyticsRuntime.ensureInitialized(state);
                runtime.clock.getClass();
                long j = System.currentTimeMillis();
                state.lastSaved.set(j);
            }
        }
    }

    public void registerListener(final OnTokenCanceledListener rb) {
        Object obj = this.target;
        // The listener is wrapped and registered on the target's ListenerSet with the direct
        // dispatcher, so it needs an instance built with kind 11.
        final CancelForwarder lifecycleBackHistoryState = new CancelForwarder(rb);
        ((ListenerSet) obj).register(DefaultDispatchers.direct, lifecycleBackHistoryState);
    }

    public boolean hasEntries() {
        PersistedState state
                = ((AnalyticsRuntime) this.target).prefs;
        AnalyticsRuntime.ensureInitialized(state);
        // A positive timestamp is the only sign that a link was ever saved.
        return state.lastSaved.get() > 0;
    }

    @Override
    public int getChildCount() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public View getChildViewAt(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public int getHeightDifference() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // The bottom edge of the content area, e.g. height 800 with bottom padding 16 gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public float getScrollOffset() {
        RecyclerView view = (RecyclerView) this.target;
        float vloffset;
        // Vertical is checked first, so a manager scrolling both ways uses the vertical factor;
        // the factor is negated before return, and neither axis gives 0.
        if (view.getLayoutManager().canScrollVertically()) {
            vloffset = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.getContext()), view.getContext());
        } else if (view.getLayoutManager().canScrollHorizontally()) {
            vloffset = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(view.getContext()), view.getContext());
        } else {
            return 0.0f;
        }
        return -vloffset;
    }

    @Override
    public TypeInfo getFactoryFor(Class cls) {
        // Factories are tried in array order and the first match wins, even when a later one also
        // supports the type.
        for (TypeInfoFactory factory : (TypeInfoFactory[]) this.target) {
            if (factory.supportsType(cls)) {
                return factory.getFactoryFor(cls);
            }
        }
        // Reached only when no factory matches, including for an empty array.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }

    @Override
    public void stopFling() {
        ((RecyclerView) this.target).stopScroll();
    }

    @Override
    public boolean scrollByAmount(float f) {
        int i;
        RecyclerView view = (RecyclerView) this.target;
        int i2;
        if (view.getLayoutManager().canScrollVertically()) {
            // The float is truncated toward zero, so 1500.7 on a vertical list becomes fling(0,
            // 1500), and anything between -1 and 1 becomes 0.
            i2 = (int) f;
            i = 0;
        } else if (view.getLayoutManager().canScrollHorizontally()) {
            i = (int) f;
            i2 = 0;
        } else {
            i = 0;
            i2 = 0;
        }
        if (i2 == 0 && i == 0) {
            // With no velocity on either axis the method returns false without stopping a running
            // scroll.
            return false;
        }
        // Stops any running scroll first so the fling starts from rest.
        view.stopScroll();
        // The view caps the fling speed at its own maximum fling velocity.
        return view.fling(i, i2);
    }

    @Override
    public int getBottomSpacing(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        int c;
        {
            layoutManager.getClass();
            c = layoutManager.getDecoratedBottom(view);
        }
        // Decorated bottom plus bottom margin, e.g. 120 plus 8 gives 128.
        return c + layoutParams.bottomMargin;
    }

    @Override
    public Object resolve() {
        Map map3;
        switch (kind) {
            case 14:
                ConfigLoader loader = (ConfigLoader) this.target;
                map3 = Collections.EMPTY_MAP;
                ContentProviderClient acquireUnstableContentProviderClient
                        = loader.resolver.acquireUnstableContentProviderClient(loader.uri);
                if (acquireUnstableContentProviderClient != null) {
                    try {

                        final Cursor query = acquireUnstableContentProviderClient.query(loader.uri, ConfigLoader.projection, null, null, null);
                        {
                            final Cursor cursor = query;
                            // A null cursor returns the empty map, and the finally block still
                            // releases the client.
                            if (cursor == null) {
                                return map3;
                            } else {
                                try {
                                    final int count = cursor.getCount();
                                    if (count != 0) {
                                        // Up to 256 rows use the small array map; larger counts
                                        // get a HashMap sized to the count with load factor 1. A
                                        // repeated key keeps the value from its last row.
                                        map3 = count <= 256 ? new SmallArrayMap(count) : new HashMap(count, 1.0f);
                                        while (cursor.moveToNext()) {
                                            map3.put(cursor.getString(0), cursor.getString(1));
                                        }
                                        // a cursor that was not read to the end yields no entries
                                        if (!cursor.isAfterLast()) {
                                            map3 = Collections.EMPTY_MAP;
                                        }
                                    }
                                } catch (Throwable th) {
                                    try {
                                        // The cursor is closed before the error is rethrown, and a
                                        // close failure is attached as suppressed rather than
                                        // hiding the first error.
                                        cursor.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                    throw th;
                                }
                                cursor.close();
                                return map3;
                            }
                        }
                    } catch (final RemoteException e) {
                        // A remote failure while querying becomes an empty map instead of an
                        // exception.
                        map3 = Collections.EMPTY_MAP;
                    } finally {
                        acquireUnstableContentProviderClient.release();
                    }
                }
                return map3;
            default:
                InstanceProvider volleyModule = (InstanceProvider) this.target;
                // Delegates to the wrapped provider and rejects a null result with the same
                // message a generated provider would use.
                NetworkQueue requestQueue = (NetworkQueue) volleyModule.resolve();
                if (requestQueue != null) {
                    return requestQueue;
                } else {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
        }
    }

    @Override
    public void launchRequest() {
        TileImageLoader loader = (TileImageLoader) this.target;
        // Starts the request block in the loader's scope; the call itself returns at once.
        CoroutineLauncher.launch((TileBinder) loader.scope, null, new LaunchRequestBlock(loader, null), 3);
    }

    @Override
    public void onRequestFailed(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((UploadCallbackHandler) this.target).onResult(str, i, iOException, bArr, map);
    }

    public MultiRoleHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public MultiRoleHolder(View view) {
        // Kind 4 marks the keyboard-controller role.
        this.kind = 4;
        // From API 30 a keyboard controller wraps the view; older versions use a
        // KeyboardControllerBase.
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardControllerApi30 controller = new KeyboardControllerApi30(view);
            controller.target = view;
            this.target = controller;
            return;
        }
        this.target = new KeyboardControllerBase(view);
    }

    public MultiRoleHolder(ApiHandle apiHandle, QueryRequest queryRequest) {
        // Kind 10 routes accept into the query branch, which needs the stored request as target.
        this.kind = 10;
        this.target = queryRequest;
    }

    public MultiRoleHolder(int i, boolean z) {
        // Target stays null until assigned through the public field.
        this.kind = i;
    }

    public MultiRoleHolder(int i) {
        this.kind = i;
        // Kind 11 creates the listener set used by registerListener; any other kind creates an
        // enum adapter for the survey question types.
        switch (i) {
            case 11:
                this.target = new ListenerSet();
                return;
            default:
                this.target = new EnumAdapter(SurveyQuestionType.class);
        }
    }

    // Lets checked exceptions from the binder calls pass through accept unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the throwable escapes as itself; the method
        // never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
