/*
 * Packs an int caseId, a target and a payload into one Runnable. run() casts the target and
 * payload to the types that caseId expects and performs one action. The actions forward media
 * metrics events to a reporter, register a connectivity receiver, turn the active network into a
 * type code, notify listeners under a lock, enqueue a request and release a latch, and stamp or
 * clear view tags. The two typed constructors fix cases 1 and 2, while the general constructor
 * accepts any id. If the target or payload has the wrong type for the chosen id, the cast fails
 * with ClassCastException when run() is called. Ids outside 0 to 17 fall through to the widget
 * request.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class AppTask implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object payload;

    public AppTask(MetricsHolder holder, NetworkEvent event) {
        this.caseId = 1;
        this.target = holder;
        this.payload = event;
    }

    public AppTask(MetricsHolder holder, PlaybackErrorEvent event) {
        this.caseId = 2;
        this.target = holder;
        this.payload = event;
    }

    public AppTask(Object target, int caseId, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Case 16 calls this helper. After the lock is free, it gets an entry for the dispatcher
     * owner's key and posts an EntryAction holding that lock with code 1020.
     */
    private final void dispatchSafe() {
        ServiceHost self = (ServiceHost) target;
        LockObject lock = (LockObject) payload;
        // waits until no other thread holds the lock
        synchronized (lock) {
        }
        ServiceState state = (ServiceState) self.state;
        int sdkInt = PlatformInfo.SDK_INT;
        Scope component = state.component;
        Dispatcher dispatcher = component.dispatcher;
        Entry snapshot = dispatcher.obtainEntry((Key) dispatcher.owner.key);
        dispatcher.post(snapshot, 1020, new EntryAction(snapshot, lock, 11));
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                // No typed constructor sets case 0, so it can only be built through the general
                // constructor.
                TrackChangeEvent event = (TrackChangeEvent) payload;
                ((MetricsHolder) target).reporter.reportTrackChangeEvent(event);
                break;
            }
            case 1: {
                NetworkEvent event = (NetworkEvent) payload;
                TelemetryUtil.reportNetworkEvent(((MetricsHolder) target).reporter, event);
                break;
            }
            case 2: {
                PlaybackErrorEvent event = (PlaybackErrorEvent) payload;
                ((MetricsHolder) target).reporter.reportPlaybackErrorEvent(event);
                break;
            }
            case 3: {
                PlaybackMetrics event = (PlaybackMetrics) payload;
                TelemetryUtil.reportPlaybackMetrics(((MetricsHolder) target).reporter, event);
                break;
            }
            case 4: {
                PlaybackStateEvent event = (PlaybackStateEvent) payload;
                TelemetryUtil.reportPlaybackState(((MetricsHolder) target).reporter, event);
                break;
            }
            case 5: {
                ((ValueConsumer2) target).accept(payload);
                break;
            }
            case 6: {
                LongPressDispatcher dispatcher = (LongPressDispatcher) target;
                dispatcher.getClass();
                // The receiver is built around the same dispatcher, so broadcasts delivered for
                // connectivity changes reach it. Registration uses the payload Context, which must
                // stay valid for as long as the receiver is registered.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ConnectivityReceiver receiver = new ConnectivityReceiver(5, dispatcher);
                Context context = (Context) payload;
                context.registerReceiver(receiver, filter);
                break;
            }
            case 7: {
                // The target here is the receiver, and its dispatcher is the object that receives
                // the computed code.
                LongPressDispatcher dispatcher = (LongPressDispatcher) ((ConnectivityReceiver) target).dispatcher;
                dispatcher.getClass();
                Context context = (Context) payload;

                // maps the active network to a network type code; 0 when it cannot be determined
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    // If the lookup throws SecurityException, the code is left at 0, the same as
                    // when there is no ConnectivityManager.
                    boolean permitted = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        permitted = false;
                    }
                    if (permitted) {
                        // A missing network and a network that is present but not connected both
                        // give 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            switch (networkInfo.getType()) {
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    // Mobile subtypes map as follows: GPRS and EDGE give 3, the
                                    // UMTS, CDMA, EVDO and HSPA family gives 4, LTE gives 5, IWLAN
                                    // gives 2 (the Wi-Fi code), and unknown subtypes give 6.
                                    switch (networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            networkType = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            networkType = 4;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            networkType = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            networkType = 2;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            // NR is counted only on SDK 29 and up. For example, an
                                            // NR connection on SDK 28 keeps the code at 0.
                                            if (PlatformInfo.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case ConnectivityManager.TYPE_WIFI:
                                    networkType = 2;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    // WiMAX shares code 5 with LTE, so on SDK 31 and up it also
                                    // takes the telephony branch below.
                                    networkType = 5;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    }
                }
                // On SDK 31 and up, code 5 is not passed on directly. Instead, a
                // TelephonyCallbackAdapter is registered on the dispatcher's handler as executor
                // and then unregistered. In this branch setTimeout is called only when a
                // RuntimeException is caught, and it then falls back to 5.
                if (PlatformInfo.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // A null phone service throws NullPointerException here, which is a
                        // RuntimeException, so the catch below sends 5.
                        telephonyManager.getClass();
                        TelephonyCallbackAdapter callback = new TelephonyCallbackAdapter(dispatcher);
                        TelemetryUtil.registerCallback(telephonyManager, (Executor) dispatcher.handler, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        dispatcher.setTimeout(5);
                    }
                } else {
                    dispatcher.setTimeout(networkType);
                }
                break;
            }
            case 8: {
                UnitValue unit = UnitValue.INSTANCE;
                ((ActionHandler) (ActionContainer) target).dispatch((ActionArg) payload, unit);
                break;
            }
            case 9: {
                ListenerSet set = (ListenerSet) target;
                Event event = (Event) payload;
                // Every listener is called while set.lock is held. A listener that waits on
                // another thread needing this lock would therefore block the whole notification.
                synchronized (set.lock) {
                    for (Listener listener : (ArrayList<Listener>) set.listeners) {
                        listener.dispatch(event, false);
                    }
                }
                break;
            }
            case 10: {
                Recorder recorder = (Recorder) target;
                recorder.getClass();
                // Failures in resolving or enqueuing the request are swallowed, so the latch below
                // is always counted down and a thread waiting on it is released.
                try {
                    Request request = ((Request) recorder.config.value).resolve(Priority.HIGHEST);
                    JobRegistry.getInstance().queue.enqueue(request, 1);
                } catch (Exception ignored) {
                }
                CountDownLatch latch = (CountDownLatch) payload;
                latch.countDown();
                break;
            }
            case 11: {
                ((CoroutineLauncher) target).applyTypeface((Typeface) payload);
                break;
            }
            case 12:
                ((KeySet) ((HealthMonitor) target).counts).add((ScheduledTask) payload, 3);
                break;
            case 13: {
                Runnable action = (Runnable) target;
                ThemeFlags flags = (ThemeFlags) payload;
                // The finally block releases the flags even when the action throws; the exception
                // still propagates out of run().
                try {
                    action.run();
                } finally {
                    flags.release();
                }
                break;
            }
            case 14: {
                PendingRequest request = (PendingRequest) target;
                ((Resolver) request.resolver).resolve((String) request.key, (List) payload);
                break;
            }
            case 15: {
                ServiceHost self = (ServiceHost) target;
                int sdkInt = PlatformInfo.SDK_INT;
                ServiceState state = (ServiceState) self.state;
                Scope component = state.component;
                Metadata data = (Metadata) payload;
                MetadataCallback callback = new MetadataCallback(data);
                component.resolver.submit(25, callback);
                break;
            }
            case 16: {
                dispatchSafe();
                break;
            }
            case 17: {
                TagHolder holder = (TagHolder) this.target;
                // A key of -1 means no timestamp tag is wanted. Otherwise each view gets its own
                // System.nanoTime() reading, so the values can differ slightly from view to view.
                int internalBackgroundTag = holder.timestampKey;
                View[] viewArray = (View[]) this.payload;
                if (internalBackgroundTag != -1) {
                    int count = viewArray.length;
                    for (int i = 0; i < count; i++) {
                        viewArray[i].setTag(holder.timestampKey, Long.valueOf(System.nanoTime()));
                    }
                }

                // When holder.value is not -1, the tag under that key is cleared to null on every
                // view. This runs after the timestamps and does not depend on them.
                if (holder.value != -1) {
                    for (int i = 0, size = viewArray.length; i < size; ++i) {
                        viewArray[i].setTag(holder.value, null);
                    }
                }
                break;
            }
            // Any caseId not matched above lands here, so a wrong id is handled as a widget
            // request rather than rejected.
            default: {
                ((WidgetBinder) target).requestWidget((WidgetRequest) payload);
                break;
            }
        }
    }
}
